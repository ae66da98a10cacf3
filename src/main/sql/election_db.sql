-- The content of src/main/assets/election_db, the database that DBManager copies at start.
-- Rebuild it with: rm -f src/main/assets/election_db && sqlite3 src/main/assets/election_db < src/main/sql/election_db.sql
-- The screens show the rows with Serial 7. The chairman tables carry Party_Name too, because
-- DBManager.getChairmanDetail reads it.

CREATE TABLE party_info (
    Serial INTEGER PRIMARY KEY, Party_Name TEXT, Chairman TEXT, Vice_Chairman TEXT, Founded TEXT,
    Headquarters TEXT, Student_Wing TEXT, Youth_Wing TEXT, Women_Wing TEXT, Membership TEXT, Colors TEXT,
    Slogan TEXT, History TEXT, Mission TEXT, Secretary_General TEXT, Spokesperson TEXT, Lifelong_Leader TEXT,
    Founder TEXT, Ideology TEXT);
CREATE TABLE party_info_urdu AS SELECT * FROM party_info WHERE 0;

CREATE TABLE chairman_bio (
    Serial INTEGER PRIMARY KEY, Party_Name TEXT, Name TEXT, Born TEXT, Nationality TEXT, Residence TEXT,
    Alma_Mater TEXT, Occupation TEXT, Net_Worth TEXT, Awards TEXT, Nick_Name TEXT, Details TEXT, Spouse TEXT,
    Children TEXT);
CREATE TABLE chairman_bio_urdu AS SELECT * FROM chairman_bio WHERE 0;

INSERT INTO party_info VALUES
(1, 'Pakistan Peoples Party', 'Bilawal Bhutto Zardari', 'Not listed', '1967 in Lahore', 'Islamabad',
 'Peoples Students Federation', 'Peoples Youth Organisation', 'Peoples Party Women Wing', 'Not listed',
 'Red, black and green', 'Roti, Kapra aur Makaan', 'Founded in 1967 by Zulfikar Ali Bhutto.',
 'Islam is our faith, democracy is our politics, socialism is our economy, all power to the people.',
 'Nayyar Hussain Bukhari', 'Not listed', 'None', 'Zulfikar Ali Bhutto', 'Social democracy'),
(7, 'Pakistan Muslim League (Q)', 'Chaudhry Shujaat Hussain', 'Chaudhry Pervaiz Elahi',
 '2002 as a breakaway of the Pakistan Muslim League (N)', 'Islamabad', 'Muslim Students Federation',
 'PML-Q Youth Wing', 'PML-Q Women Wing', 'Not listed', 'Green', 'Not listed',
 'Formed in 2002 by members who left the Pakistan Muslim League (N). Chaudhry Shujaat Hussain became its president in 2003. It led the federal government from 2002 to 2007.',
 'To work for a democratic, prosperous and Islamic welfare state in line with the ideals of the Pakistan Movement.',
 'Tariq Bashir Cheema', 'Kamil Ali Agha', 'None', 'Mian Muhammad Azhar', 'Conservatism, Pakistani nationalism');

INSERT INTO party_info_urdu VALUES
(1, 'پاکستان پیپلز پارٹی', 'بلاول بھٹو زرداری', 'درج نہیں', '1967 میں لاہور میں', 'اسلام آباد',
 'پیپلز سٹوڈنٹس فیڈریشن', 'پیپلز یوتھ آرگنائزیشن', 'پیپلز پارٹی ویمن ونگ', 'درج نہیں', 'سرخ، سیاہ اور سبز',
 'روٹی، کپڑا اور مکان', '1967 میں ذوالفقار علی بھٹو نے بنائی۔',
 'اسلام ہمارا دین، جمہوریت ہماری سیاست، سوشلزم ہماری معیشت، طاقت کا سرچشمہ عوام۔',
 'نیر حسین بخاری', 'درج نہیں', 'کوئی نہیں', 'ذوالفقار علی بھٹو', 'سماجی جمہوریت'),
(7, 'پاکستان مسلم لیگ (ق)', 'چوہدری شجاعت حسین', 'چوہدری پرویز الٰہی',
 '2002 میں پاکستان مسلم لیگ (ن) سے الگ ہو کر', 'اسلام آباد', 'مسلم سٹوڈنٹس فیڈریشن',
 'پاکستان مسلم لیگ (ق) یوتھ ونگ', 'پاکستان مسلم لیگ (ق) ویمن ونگ', 'درج نہیں', 'سبز', 'درج نہیں',
 '2002 میں پاکستان مسلم لیگ (ن) سے الگ ہونے والے ارکان نے بنائی۔ 2003 میں چوہدری شجاعت حسین اس کے صدر بنے۔ 2002 سے 2007 تک وفاقی حکومت اسی جماعت کی تھی۔',
 'تحریک پاکستان کے نظریات کے مطابق ایک جمہوری، خوشحال اور اسلامی فلاحی ریاست کے لیے کام کرنا۔',
 'طارق بشیر چیمہ', 'کامل علی آغا', 'کوئی نہیں', 'میاں محمد اظہر', 'قدامت پسندی، پاکستانی قوم پرستی');

INSERT INTO chairman_bio VALUES
(1, 'Pakistan Peoples Party', 'Bilawal Bhutto Zardari', '21 September 1988, Karachi', 'Pakistani', 'Karachi',
 'Christ Church, Oxford', 'Politician', 'Not listed', 'Not listed', 'Not listed',
 'Chairman of the Pakistan Peoples Party since 2007; son of Benazir Bhutto and Asif Ali Zardari.', 'None', 'None'),
(7, 'Pakistan Muslim League (Q)', 'Chaudhry Shujaat Hussain', '27 January 1946, Gujrat, Punjab', 'Pakistani',
 'Lahore', 'Forman Christian College, Lahore', 'Politician, industrialist', 'Not listed', 'Not listed',
 'Not listed',
 'Prime Minister of Pakistan in 2004, Federal Minister of Interior in the 1990s, and president of the Pakistan Muslim League (Q) since 2003.',
 'Not listed', 'Chaudhry Salik Hussain, Chaudhry Shafay Hussain');

INSERT INTO chairman_bio_urdu VALUES
(1, 'پاکستان پیپلز پارٹی', 'بلاول بھٹو زرداری', '21 ستمبر 1988، کراچی', 'پاکستانی', 'کراچی',
 'کرائسٹ چرچ، آکسفورڈ', 'سیاستدان', 'درج نہیں', 'درج نہیں', 'درج نہیں',
 '2007 سے پاکستان پیپلز پارٹی کے چیئرمین؛ بے نظیر بھٹو اور آصف علی زرداری کے بیٹے۔', 'کوئی نہیں', 'کوئی نہیں'),
(7, 'پاکستان مسلم لیگ (ق)', 'چوہدری شجاعت حسین', '27 جنوری 1946، گجرات، پنجاب', 'پاکستانی', 'لاہور',
 'فورمن کرسچن کالج، لاہور', 'سیاستدان، صنعتکار', 'درج نہیں', 'درج نہیں', 'درج نہیں',
 '2004 میں وزیر اعظم پاکستان رہے، 1990 کی دہائی میں وفاقی وزیر داخلہ رہے اور 2003 سے پاکستان مسلم لیگ (ق) کے صدر ہیں۔',
 'درج نہیں', 'چوہدری سالک حسین، چوہدری شافع حسین');
