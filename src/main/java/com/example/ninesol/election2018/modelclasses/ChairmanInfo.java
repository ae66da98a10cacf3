/*
 * Plain holder for one chairman record. Every column is kept as a String with a getter and setter
 * and no parsing or checks, so a column left unset or read as null stays null.
 */
package com.example.ninesol.election2018.modelclasses;

/**
 * One row of the chairman_bio (or chairman_bio_urdu) table.
 */
public class ChairmanInfo {

    /**
     * Ties this record to a party by text only; PartyInfo holds the same kind of name in its own
     * field.
     */
    private String partyName;
    private String name;
    /**
     * Held as text, not a date, so any day, month or place formatting is whatever the row
     * contains.
     */
    private String born;
    private String nationality;
    private String residence;
    private String almamater;
    private String occupation;
    /**
     * Text as stored, not a number, so no arithmetic or currency handling is done on it.
     */
    private String netWorth;
    private String awards;
    private String nick;
    private String detail;
    /**
     * Stored as one string with no structure imposed.
     */
    private String spouse;
    /**
     * One string, not a list; any count or names stay as the row gives them.
     */
    private String children;

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getAlmamater() {
        return almamater;
    }

    public void setAlmamater(String almamater) {
        this.almamater = almamater;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(String netWorth) {
        this.netWorth = netWorth;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSpouse() {
        return spouse;
    }

    public void setSpouse(String spouse) {
        this.spouse = spouse;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
