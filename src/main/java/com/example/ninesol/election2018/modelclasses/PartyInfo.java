/*
 * Plain holder for one party record with every column kept as a String and no parsing, so values
 * such as the founding year or membership stay text. Fields are filled one by one through the
 * setters, and a field never set stays null.
 */
package com.example.ninesol.election2018.modelclasses;

/**
 * One row of the party_info (or party_info_urdu) table.
 */
public class PartyInfo {

    private String partyName;
    /**
     * People are held by name only, with no link to a ChairmanInfo object, so the two records
     * match only through their text.
     */
    private String partyChairman;
    private String partyViceChairman;
    /**
     * Text, not a year number; any ordering done on it is string ordering.
     */
    private String partyFounded;
    private String partyHeadquarter;
    private String partyStudentWing;
    /**
     * The getter and setter keep this exact spelling, getPartyYouthtWing and setPartyYouthtWing,
     * so callers must use it too.
     */
    private String partyYouthtWing;
    private String partyWomenWing;
    /**
     * Held as text, so it is never summed or compared as a number.
     */
    private String partyMembership;
    /**
     * All colours sit in one string and are not split into separate values.
     */
    private String partyColors;
    private String partySlogan;
    /**
     * Long free text; no length limit is applied here.
     */
    private String partyHistory;
    private String partyMission;
    private String partySecretaryGeneral;
    private String partySpokesPerson;
    private String partyLifeLongLeader;
    private String partyFounder;
    private String partyIdeology;

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyChairman() {
        return partyChairman;
    }

    public void setPartyChairman(String partyChairman) {
        this.partyChairman = partyChairman;
    }

    public String getPartyViceChairman() {
        return partyViceChairman;
    }

    public void setPartyViceChairman(String partyViceChairman) {
        this.partyViceChairman = partyViceChairman;
    }

    public String getPartyFounded() {
        return partyFounded;
    }

    public void setPartyFounded(String partyFounded) {
        this.partyFounded = partyFounded;
    }

    public String getPartyHeadquarter() {
        return partyHeadquarter;
    }

    public void setPartyHeadquarter(String partyHeadquarter) {
        this.partyHeadquarter = partyHeadquarter;
    }

    public String getPartyStudentWing() {
        return partyStudentWing;
    }

    public void setPartyStudentWing(String partyStudentWing) {
        this.partyStudentWing = partyStudentWing;
    }

    public String getPartyYouthtWing() {
        return partyYouthtWing;
    }

    public void setPartyYouthtWing(String partyYouthtWing) {
        this.partyYouthtWing = partyYouthtWing;
    }

    public String getPartyWomenWing() {
        return partyWomenWing;
    }

    public void setPartyWomenWing(String partyWomenWing) {
        this.partyWomenWing = partyWomenWing;
    }

    public String getPartyMembership() {
        return partyMembership;
    }

    public void setPartyMembership(String partyMembership) {
        this.partyMembership = partyMembership;
    }

    public String getPartyColors() {
        return partyColors;
    }

    public void setPartyColors(String partyColors) {
        this.partyColors = partyColors;
    }

    public String getPartySlogan() {
        return partySlogan;
    }

    public void setPartySlogan(String partySlogan) {
        this.partySlogan = partySlogan;
    }

    public String getPartyHistory() {
        return partyHistory;
    }

    public void setPartyHistory(String partyHistory) {
        this.partyHistory = partyHistory;
    }

    public String getPartyMission() {
        return partyMission;
    }

    public void setPartyMission(String partyMission) {
        this.partyMission = partyMission;
    }

    public String getPartySecretaryGeneral() {
        return partySecretaryGeneral;
    }

    public void setPartySecretaryGeneral(String partySecretaryGeneral) {
        this.partySecretaryGeneral = partySecretaryGeneral;
    }

    public void setPartySpokesPerson(String partySpokesPerson) {
        this.partySpokesPerson = partySpokesPerson;
    }

    public String getPartyLifeLongLeader() {
        return partyLifeLongLeader;
    }

    public void setPartyLifeLongLeader(String partyLifeLongLeader) {
        this.partyLifeLongLeader = partyLifeLongLeader;
    }

    public String getPartyFounder() {
        return partyFounder;
    }

    public void setPartyFounder(String partyFounder) {
        this.partyFounder = partyFounder;
    }

    public String getPartyIdeology() {
        return partyIdeology;
    }

    public void setPartyIdeology(String partyIdeology) {
        this.partyIdeology = partyIdeology;
    }
}
