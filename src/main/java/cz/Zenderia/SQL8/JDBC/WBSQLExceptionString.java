/*
 * Builds a table that maps integer vendor codes to a reason text and an SQL state, and answers
 * lookups by code. The static block fills the table once, at class initialization, by calling
 * addToData for each entry; addToData appends to an array that doubles when it is full. getStrings
 * first checks a one-slot cache of its previous answer and then scans the entries in registration
 * order. For a code that was never registered, it builds a new triplet that carries the requested
 * code together with the reason and state of the last entry. All state is static and shared; the
 * table is written only while the class initializes, and the cache is rewritten on each lookup
 * that misses it.
 */
package cz.Zenderia.SQL8.JDBC;

/**
 * Package-private holder with static members only. There are no instance fields, so every caller
 * works with the same single table and cache.
 */
class WBSQLExceptionString {

    /**
     * Backing array of registered triplets. Only slots 0 to count-1 are filled; slots from count
     * up to data.length-1 stay null. That is why the scan in getStrings stops at count and not at
     * data.length.
     */
    private static WBSQLExceptionTriplet[] data;
    /**
     * Tracks the length of data and must equal it at every point. It starts at 1 to match the
     * one-element array created in the static block. If the two disagreed, the check in addToData
     * would either write past the end of the array or grow it too early. Java runs static
     * initializers in textual order, so this value is in place before the static block below makes
     * its first call.
     */
    private static int size = 1;
    /**
     * Number of registered entries, which is also the index of the next free slot. Because entries
     * are only appended, data[count-1] is always the most recently registered entry, and
     * getStrings reads that slot for its fallback. This initializer runs before the static block.
     * If the block were moved above these declarations, count = 0 would run after registration and
     * the table would appear empty.
     */
    private static int count = 0;
    /**
     * One-slot cache holding whatever getStrings returned most recently, whether a registered
     * entry or a fallback triplet. It is shared by all callers without locking. A value left
     * behind by another code fails the code check in getStrings, which then scans as usual.
     */
    private static WBSQLExceptionTriplet lastResult = null;

    static {
        // Starts with one slot, equal to size. The first addToData call fills slot 0 without
        // growing. The second call grows the array to 2, the third to 4, the fourth fits, and the
        // fifth grows it to 8. The capacity therefore always stays a power of two.
        data = new WBSQLExceptionTriplet[1];

        addToData(0x00, "", "Operace prob\u011bhla bez chyby!");

        // 0xff is 255. That lies above the highest code in the 128 to 235 run and below 1003, so
        // no other code in the table equals it, and a lookup of 255 always lands here.
        addToData(0xff, "", "Operace dosud nen\u00ed provedena!");

        // A reason split over two source lines is still one string constant. The line break in the
        // source adds nothing to the stored text.
        addToData(128, "",
                "Z\u00e1znam v parametru access u funkc\u00ed Read a Write ud\u00e1v\u00e1 neprovediteln\u00fd krok!");

        addToData(129, "", "U\u013eivatel nem\u00e1 dostatek pr\u00e1v na proveden\u00ed operace!");

        addToData(130, "", "Chybn\u00e9 \u010d\u00edslo sloupce!");

        addToData(131, "",
                "\u010c\u00edslo z\u00e1znamu zadan\u00e9 ve funkci pro \u010dten\u00ed nebo z\u00e1pis je mimo rozsah z\u00e1znam\u016f v tabulce nebo kurzoru!");

        addToData(132, "", "Intern\u00ed chyba - table full!");

        addToData(133, "", "Chybn\u00e9 \u010d\u00edslo kurzoru!");

        addToData(134, "", "Chybn\u00fd k\u00f3d slu\u013eby!");

        addToData(135, "",
                "Pokou\u0105\u00edte se vlo\u013eit z\u00e1znam do kurzoru, u n\u011bho\u013e to nen\u00ed mo\u013en\u00e9 (nap\u0159. vytvo\u0159en\u00fd JOINem)!");

        addToData(136, "",
                "Nelze vlo\u013eit z\u00e1mek (zamknout) na dan\u00fd z\u00e1znam, nejsp\u00ed\u0105 proto, \u013ee s objektem n\u011bkdo pracuje!");

        addToData(137, "", "Sloupec nen\u00ed datab\u00e1zov\u00fd ukazatel, nelze p?ej\u00edt pomoc\u00ed!");

        addToData(138, "", "Zadan\u00fd index multiatributu je mimo rozsah dan\u00fd definic\u00ed tabulky!");

        addToData(139, "", "Intern\u00ed chyba!");

        addToData(140, "", "Nelze obnovit z\u00e1znam pomoc\u00ed Undelete!");

        addToData(141, "", "Objekt v datab\u00e1zi (tabulce objekt\u016f OBJTAB) neexistuje!");

        addToData(142, "", "Chybn\u00e9 heslo p\u0159i p\u0159ihla\u0105ov\u00e1n\u00ed!");

        addToData(143, "", "Datab\u00e1zov\u00fd ukazatel ukazuje na zru\u0105en\u00fd z\u00e1znam!");

        addToData(144, "", "Datab\u00e1zov\u00fd ukazatel nikam neukazuje!");

        addToData(145, "", "Vy\u010derp\u00e1na opera\u010dn\u00ed pam\u011b\u00bb!");

        addToData(146, "", "P\u0159\u00edli\u0105 mnoho sou\u010dasn\u011b otev\u0159en\u00fdch kurzor\u016f!");

        addToData(147, "", "Z\u00e1pis do zru\u0105en\u00e9ho z\u00e1znamu!");

        addToData(148, "", "Chyba v definici kurzoru!");

        addToData(149, "", "Objekt v aplikaci nenalezen!");

        addToData(150, "", "Vy\u010derp\u00e1n\u00ed pam\u011bti na stran\u011b aplikace!");

        addToData(151, "", "Chybn\u00e1 d\u00e9lka zapisovan\u00fdch dat!");

        addToData(152, "", "Ne\u010diteln\u00fd diskov\u00fd blok - intern\u00ed chyba!");

        addToData(153, "",
                "Pracujete s demonstra\u010dn\u00ed verz\u00ed, maxim\u00e1ln\u00ed po\u010det z\u00e1znam\u016f v tabulce je 200 - zastaral\u00e9!");

        addToData(154, "",
                "Vy\u010derp\u00e1no m\u00edsto na disku, v\u00e1\u013en\u00e1 chyba, kter\u00e1 m\u016f\u013ee po\u0105kodit datab\u00e1zov\u00fd soubor!");

        addToData(155, "", "Operace zru\u0105ena u\u013eivatelem!");

        // Code 156 is never registered. getStrings(156) scans every entry without a match and
        // returns a new triplet with code 156 and the fallback reason and state.
        addToData(157, "",
                "Chyba p\u0159i pr\u00e1ci se souborem, nelze otev\u0159\u00edt nebo vytvo\u0159it nebo je \u0105patn\u011b zadan\u00e1 cesta apod!");

        addToData(158, "", "Nekompatibilita verz\u00ed klienta a serveru!");

        addToData(159, "",
                "J\u00e1dro odm\u00edt\u00e1 splnit po\u013eadavek (nap\u0159. proto, \u013ee u\u013eivatel nen\u00ed p\u0159ihl\u00e1\u0105en)!");

        addToData(160, "", "Pokus o zaps\u00e1n\u00ed hodnoty NONE (NULL) do slupce, kter\u00fd to nem\u00e1 povoleno!");

        addToData(161, "",
                "Tabulka, do n\u00ed\u013e vede obousm\u011brn\u00fd ukazatel, neobsahuje ukazatel zp\u011bt!");

        addToData(162, "", "U\u013eivatel poskytuje pr\u00e1va, kter\u00e1 nem\u00e1!");

        // Codes 163 to 167 and 170 are not registered in this run, so lookups of them take the
        // fallback path, just as 156 does.
        addToData(168, "", "Definice tabulky je v\u00e1\u013en\u011b po\u0105kozen\u00e1!");

        addToData(169, "",
                "Nelze uzamknout server pro proveden\u00ed operace, na server jsou p\u0159ipojen\u00ed u\u013eivatel\u00e9!");

        addToData(171, "", "Deadlock, vz\u00e1jemn\u00e9 zablokovan\u00ed klienti!");

        addToData(172, "", "Duplicita kl\u00ed\u010d\u016f v jedine\u010dn\u00e9m indexu!");

        addToData(173, "", "Nesouhlas\u00ed \u010d\u00edslo verze klienta a serveru!");

        addToData(174, "", "Poru\u0105eno integritn\u00ed omezen\u00ed v tabulce!");

        addToData(175, "", "Poru\u0105ena referen\u010dn\u00ed integrita mezi tabulkami!");

        addToData(176, "", "Typ sloupce (nap\u0159. OLE) nen\u00ed vhodn\u00fd pro agrega\u010dn\u00ed funkci!");

        addToData(177, "",
                "P\u0159\u00edli\u0105 slo\u013eit\u00e9 vn\u011bj\u0105\u00ed rela\u010dn\u00ed propojen\u00ed!");

        addToData(178, "", "Vno\u0159en\u00ed po\u013eadavku klienta na server!");

        addToData(179, "", "Operace nen\u00ed vhodn\u00e1 pro ODBC kurzor!");

        addToData(180, "", "Chyba v argumentu funkce!");

        addToData(181, "", "Zadan\u00fd ODBC kurzor nen\u00ed otev\u0159en!");

        addToData(182, "", "ODBC driver nen\u00ed schopen po\u013eadovan\u00e9 operace!");

        addToData(183, "", "P\u0159\u00edli\u0105 slo\u013eit\u00e1 transakce!");

        addToData(184, "", "Intern\u00ed sign\u00e1l (nejde o chybu)!");
        addToData(185, "", "Soukrom\u00fd kl\u00ed\u010d nenalezen!");
        addToData(186, "", "Nem\u00e1m p\u0159episovac\u00edho pe\u0105ka!");
        addToData(187, "", "\u010cek\u00e1m na potvrzen\u00ed p\u0159edchoz\u00ed replikace!");

        addToData(188, "", "Replikace dosud nebyla odblokov\u00e1na prot\u011bj\u0105\u00ed stranou!");

        addToData(189, "", "Pe\u0105ek je v nep\u0159\u00edpustn\u00e9m stavu!");
        addToData(190, "", "Tabulka nem\u00e1 pot\u0159ebn\u00e9 vlastnosti!");

        addToData(191, "", "Index je po\u0105kozen!");
        addToData(192, "", "Vypr\u0105ela platnost hesla, nutno zadat nov\u00e9!");
        addToData(193, "", "Nelze podepisovat, proto\u013ee nem\u00e1te certifikovan\u00fd kl\u00ed\u010d!");

        addToData(194, "", "Nelze podepsat, pou\u013eili jste nespr\u00e1vn\u00fd kl\u00ed\u010d!");

        addToData(195, "", "Intern\u00ed chyba!");
        addToData(196, "", "Neplatn\u00fd stav kurzoru!");

        addToData(197, "", "Neplatn\u00e9 ozna\u010den\u00ed savepointu!");

        addToData(198, "", "P\u0159ekro\u010den limit na po\u010det savepoint\u016f!");
        addToData(199, "", "Transakce je ji\u013e zah\u00e1jena!");

        addToData(200, "", "Nedovolen\u00e9 ukon\u010den\u00ed transakce v atomick\u00e9m p\u0159\u00edkazu!");

        addToData(201, "", "Tato transakce nesm\u00ed modifikovat data!");
        addToData(202, "", "\u010c\u00edseln\u00e1 hodnota mimo povolen\u00fd rozsah!");
        addToData(203, "", "Nep\u0159\u00edpustn\u00fd znak znemo\u013e\u0148uje konverzi typu!");
        addToData(204, "",
                "\u0158et\u011bzec znak\u016f je p\u0159\u00edli\u0105 dlouh\u00fd, se\u0159\u00edznut zprava!");
        addToData(205, "", "D\u011blen\u00ed nulou v SQL p\u0159\u00edkazu!");
        addToData(206, "", "Odpov\u011b\u010f obsahuje jin\u00fd po\u010det z\u00e1znam\u016f ne\u013e jeden!");

        addToData(207, "", "Chyba v ur\u010den\u00ed znaku ESCAPE!");

        addToData(208, "", "SQL p\u0159\u00edkaz CASE neobsahuje vhodnou v\u011btev!");

        addToData(209, "", "U\u013eivatelem definovan\u00e1 v\u00fdjimka nen\u00ed o\u0105et\u0159ena!");

        addToData(210, "", "P\u0159\u00edkaz RESIGNAL pou\u013eit mimo o\u0105et\u0159en\u00ed v\u00fdjimky!");

        addToData(211, "", "Extern\u00ed rutina nebo knihovna nebyla nalezena!");

        addToData(212, "", "V SQL funkci nebyl proveden p\u0159\u00edkaz RETURN!");

        addToData(213, "",
                "Pokou\u0105\u00edte se p\u0159epsat sloupec dotazu, kter\u00fd je tvo\u0159en v\u00fdrazem a nen\u00ed tedy editovateln\u00fd!");

        addToData(214, "", "Chyba v akci spu\u0105t\u011bn\u00e9 triggerem!");

        addToData(215, "", "Replikace nen\u00ed zapnuta!");

        addToData(216, "", "Obecn\u00e1 chyba elektronick\u00e9 po\u0105ty p\u0159i replikov\u00e1n\u00ed!");

        addToData(217, "", "Kurzor tohoto jm\u00e9na neexistuje!");

        addToData(218, "",
                "Pokou\u0105\u00edte se nastavovat pr\u00e1va k rol\u00edm z jin\u00e9 aplikace (m\u016f\u013ee nastat p\u0159i sd\u00edlen\u00ed back-endu nebo front-endu)!");
        addToData(219, "", "Sekvence dos\u00e1hla maxim\u00e1ln\u00ed hodnoty a nen\u00ed zapnuto cyklov\u00e1n\u00ed!");

        addToData(220, "", "CURVAL bylo provedeno p\u0159ed NEXTVAL, nen\u00ed k dispozici!");

        // This run of hex codes, 1, 2, 4, 8, 16, 32, 64 and 96, is registered after code 220. The
        // table does not need to be sorted, because getStrings compares each entry in turn for
        // equality. None of these values is registered anywhere else, so each resolves to its own
        // entry here.
        addToData(0x01, "", "Operace provedena uvnit\u0159 transakce!");

        addToData(0x02, "", "Operace provedena mimo transakci!");

        addToData(0x04, "", "Z\u00e1znam nen\u00ed zru\u0105en\u00fd!");

        addToData(0x08, "", "Z\u00e1znam je zru\u0105en\u00fd!");

        addToData(0x10, "", "Z\u00e1znam je pr\u00e1zdn\u00fd ");

        addToData(0x20, "", "Na WinBase602 je n\u011bkdo p\u0159ihl\u00e1\u0105en!");

        addToData(0x40, "", "Index mimo po\u010det hodnot multiatributu!");

        // 0x60 is 96, which equals 0x20 plus 0x40, but it is stored as a separate key. getStrings
        // compares codes only for equality, so getStrings(96) returns this entry and never the
        // entries for 32 or 64.
        addToData(0x60, "",
                "Duplicita kl\u00ed\u010d\u016f p\u0159i vytv\u00e1\u0159en\u00ed jedine\u010dn\u00e9ho indexu!");

        // Codes 8004 and 8005 are registered here and again near the end of the block. The scan
        // stops at the first match, so lookups of these two codes return the entries on these two
        // lines.
        addToData(8004, "", "\u00e1dn\u00e1 data nejsou k dispozici.  Prove\u010fte nejprve execute()");
        addToData(8005, "", "V\u00fdsledek operace executeQuery() nen\u00ed ResultSet!");

        // Codes 6400 to 6404 also appear a second time further down. These earlier registrations
        // are the ones getStrings returns, because the scan meets them first.
        addToData(6400, "", "V dotazu bylo pouito neplatn\u00e9 \u010d\u00edslo indexu sloupce!");
        addToData(6401, "", "Dotaz na po\u010det \u010d\u00edslic u ne\u010d\u00edseln\u00e9ho WinBase typu!");
        addToData(6402, "", "Dotaz na po\u010det desetinn\u00fdch m\u00edst u ne\u010d\u00edseln\u00e9ho WinBase typu!");
        addToData(6403, "", "Dotaz na case-sensitivitu u ne\u0159et\u011bzcov\u00e9ho WinBase typu!");
        addToData(6404, "", "Dotaz na znam\u00e9nkovost \u010d\u00edsla u ne\u010d\u00edseln\u00e9ho WinBase typu!");

        // Codes 221 to 235 follow the 6400 entries in source order even though they are
        // numerically smaller. Registration order only matters when the same code appears twice.
        addToData(221, "", "Neni k dispozici dal\u0105\u00ed WWW licence!");
        addToData(222, "", "Nen\u00ed k dispozici dal\u0105\u00ed licence pro klienta!");
        addToData(223, "", "Nepovolen p\u0159istup ke knihovn\u011b!");
        addToData(224, "", "Knihovna nenalezena!");
        // This reason and a few others contain a %s placeholder. Nothing in this class fills it;
        // getStrings returns the text exactly as stored.
        addToData(225, "", "Jazykov\u00e1 podpora %s nen\u00ed instalov\u00e1na");
        addToData(226, "", "Nemohu konvertovat tento typ dokumentu (%s)");
        addToData(227, "", "Server nem\u00e1 licenci na fulltextov\u00e9 n\u00e1stroje");
        addToData(228, "",
                "Server b\u011b\u017e\u00ed s pr\u00e1vy roota, odm\u00edt\u00e1m pou\u017e\u00edvat extern\u00ed funkce");
        addToData(229, "", "Nen\u00ed co replikovat");
        addToData(230, "", "Objekt byl zm\u011bn\u011bn");
        addToData(231, "", "Tabulka %s nem\u00e1 unik\u00e1tn\u00ed kl\u00ed\u010d pro replikace");
        addToData(232, "",
                "Vy\u010derp\u00e1ny r\u00e1my na diskov\u00e9 bloky, nutno zv\u011bt\u0161it vlastnost `Frame Space`");
        addToData(233, "", "Nem\u00e1te pr\u00e1vo konfigurovat datab\u00e1zi nebo \u0159\u00eddit provoz");
        addToData(234, "", "Nem\u00e1te pr\u00e1vo nastavovat bezpe\u010dnostn\u00ed parametry");
        addToData(235, "", "Pou\u017eit\u00ed tohoto u\u017eivatelsk\u00e9ho jm\u00e9na je zak\u00e1z\u00e1no");

        // Codes 1003 to 1087 form an unbroken run, and each resolves to its own entry.
        addToData(1003, "", "Neuzav?en\u00fd koment\u00e1?");
        addToData(1004, "", "?et?zec znak? p?esahuje ?\u00e1dku (z?ejm? chyb\u00ed ukon?ovac\u00ed uvozovky");
        addToData(1005, "", "?et?zec znak? je p?\u00edli\u0105 dlouh\u00fd");
        addToData(1006, "", "O?ek\u00e1v\u00e1m typ");
        addToData(1007, "", "O?ek\u00e1v\u00e1m levou hranatou z\u00e1vorku ( [ )");
        addToData(1008, "", "O?ek\u00e1v\u00e1m pravou hranatou z\u00e1vorku ( ] )");
        addToData(1009, "", "O?ek\u00e1v\u00e1m oper\u00e1tor dv? te?ky (v\u00fdb?r z multiatributu)");
        addToData(1010, "", " O?ek\u00e1v\u00e1m cel\u00e9 ?\u00edslo");
        addToData(1011, "", "O?ek\u00e1v\u00e1m 'of'");
        addToData(1012, "", "Chyba v mez\u00edch pole");
        addToData(1013, "", "Pole je p?\u00edli\u0105 velk\u00e9");
        addToData(1014, "", "O?ek\u00e1v\u00e1m identifik\u00e1tor");
        addToData(1015, "", "O?ek\u00e1v\u00e1m rovn\u00edtko");
        addToData(1016, "", "Nep?\u00edpustn\u00fd znak v textu programu");
        addToData(1017, "", "O?ek\u00e1v\u00e1m ?\u00e1rku");
        addToData(1018, "", "O?ek\u00e1v\u00e1m st?edn\u00edk nebo 'end'");
        addToData(1019, "", "O?ek\u00e1v\u00e1m st?edn\u00edk");
        addToData(1020, "", "O?ek\u00e1v\u00e1m deklaraci nebo 'begin'");
        addToData(1021, "", "Podprogramy nelze vno?ovat");
        addToData(1022, "", "O?ek\u00e1v\u00e1m levou z\u00e1vorku");
        addToData(1023, "", "O?ek\u00e1v\u00e1m pravou z\u00e1vorku");
        addToData(1024, "", "O?ek\u00e1v\u00e1m dvojte?ku");
        addToData(1025, "", "Identifik\u00e1tor ozna?uje nep?\u00edpustn\u00fd objekt");
        addToData(1026, "", "V\u00fdraz mus\u00ed b\u00fdt typu Boolean");
        addToData(1027, "", "O?ek\u00e1v\u00e1m 'do'");
        addToData(1028, "", "O?ek\u00e1v\u00e1m ':='");
        addToData(1029, "", "O?ek\u00e1v\u00e1m cislo");
        addToData(1030, "", "Mus\u00ed b\u00fdt celo?\u00edseln\u00e9ho typu");
        addToData(1031, "", "Nep?\u00edpustn\u00e1 operace");
        addToData(1032, "", "Typy nejsou kompatibiln\u00ed");
        addToData(1033, "", "Pen\u00edze nelze navz\u00e1jem n\u00e1sobit");
        addToData(1034, "", "Nen\u00ed typu z\u00e1znam");
        addToData(1035, "", "Nen\u00ed to ukazatel");
        addToData(1036, "", "Nen\u00ed typu pole");
        addToData(1037, "", "Identifik\u00e1tor nen\u00ed deklarov\u00e1n");
        addToData(1038, "", "O?ek\u00e1v\u00e1m identifik\u00e1tor slo&#158;ky z\u00e1znamu");
        addToData(1039, "", "Index mus\u00ed b\u00fdt celo?\u00edseln\u00e9ho typu");
        addToData(1040, "", "O?ek\u00e1v\u00e1m 'then'");
        addToData(1041, "", " O?ek\u00e1v\u00e1m ?\u00e1rku nebo dvojte?ku");
        addToData(1042, "", " P?\u00edli\u0105 mnoho parametr?");
        addToData(1043, "", "O?ek\u00e1v\u00e1m te?ku");
        addToData(1044, "", "?\u00edslo je p?\u00edli\u0105 velk\u00e9");
        addToData(1045, "", "O?ek\u00e1v\u00e1m p?\u00edkaz");
        addToData(1046, "", "P?\u00edli\u0105 rozs\u00e1hl\u00e9 prom?nn\u00e9");
        addToData(1047, "", "P?\u00edli\u0105 velk\u00e1 prom?nn\u00e1");
        addToData(1048, "", "Chyba na konci");
        addToData(1049, "", "Identifik\u00e1tor deklarov\u00e1n dvakr\u00e1t");
        addToData(1050, "", "Funkce mus\u00ed vracet jednoduch\u00fd typ nebo ?et?zec");
        addToData(1051, "", "Chyba ve v\u00fdstupu k\u00f3du - nen\u00ed dost pam?ti?");
        addToData(1052, "", "Chyba na konci");
        addToData(1053, "", "Vno?en\u00fd p?\u00edstup do datab\u00e1ze");
        addToData(1054, "", "Chybn\u00e1 d\u00e9lka");
        addToData(1055, "", "Chybn\u00fd index");
        addToData(1056, "", "Typ nen\u00ed strukturovan\u00fd");
        addToData(1057, "", "Pohled neexistuje");
        addToData(1058, "", "Chyba p?i ?ten\u00ed definice z datab\u00e1ze");
        addToData(1059, "", "Nen\u00ed dost pam?ti");
        addToData(1060, "", "O?ek\u00e1v\u00e1m 'to' nebo 'downto'");
        addToData(1061, "", "Nedefinovan\u00fd sloupec");
        addToData(1062, "", "O?ek\u00e1v\u00e1m faktor");
        addToData(1063, "", "Dotaz neexistuje");
        addToData(1064, "", "Nep?\u00edpustn\u00fd argument agrega?n\u00ed funkce");
        addToData(1065, "", "Chyba v konstant? typu TIME");
        addToData(1066, "", "hyba v konstant? typu DATE");
        addToData(1067, "", "Chybn\u00e9 datab\u00e1zov\u00e9 p?i?azen\u00ed");
        addToData(1068, "", "Nen\u00ed to sloupec prom?nn\u00e9 velikosti");
        addToData(1069, "", "Tabulka neexistuje");
        addToData(1070, "", "Chybn\u00fd argument p?\u00edkazu ACTION");
        addToData(1071, "", "O?ek\u00e1v\u00e1m obr\u00e1cen\u00e9 lom\u00edtko");
        addToData(1072, "", "O?ek\u00e1v\u00e1m kl\u00ed?ov\u00e9 slovo UNTIL");
        addToData(1073, "", "Nespr\u00e1vn\u00fd projekt");
        addToData(1074, "", "O?ek\u00e1v\u00e1m kl\u00ed?ov\u00e9 slovo END");
        addToData(1075, "", "Nespecifick\u00e1 chyba v definici pohledu");
        addToData(1076, "", "O?ek\u00e1v\u00e1m ?et?zec znak?");
        addToData(1077, "", "Nespecifick\u00e1 chyba");
        addToData(1078, "", "?\u00edslo mimo povolen\u00fd rozsah");
        addToData(1079, "", "P?\u00edli\u0105 slo&#158;it\u00fd pohled");
        addToData(1080, "", "O?ek\u00e1v\u00e1m kl\u00ed?ov\u00e9 slovo definice");
        addToData(1081, "", "\u00a9patn\u00fd identifik\u00e1tor");
        addToData(1082, "", "Chybn\u00e9 po?ad\u00ed skupin");
        addToData(1083, "", "P?\u00edli\u0105 mnoho slo&#158;ek pohledu");
        addToData(1084, "", "O?ek\u00e1v\u00e1m slo&#158;ku pohledu");
        addToData(1085, "", "Chyba v definici dotazu");
        addToData(1086, "", " P?\u00edli\u0105 mnoho slo&#158;ek menu");
        addToData(1087, "", "Include neexistuje");
        // Code 1088 is skipped. getStrings(1088) finds no entry and returns a new triplet with
        // code 1088 and the fallback reason and state.
        addToData(1089, "", "Duplicita identifikac\u00ed slo&#158;ek pohledu");
        // Some reasons are upper-case identifiers rather than sentences. They are stored and
        // returned exactly like any other reason text.
        addToData(1090, "", "SEMICOLON_ELSE");
        addToData(1091, "", "P?\u00edli\u0105 mnoho sloupc?");
        addToData(1092, "", "P?\u00edli\u0105 mnoho index? k tabulce");
        addToData(1093, "", "Nen\u00ed definov\u00e1n &#158;\u00e1dn\u00fd sloupec");
        addToData(1094, "", "Pro tento typ sloupce nelze pou&#158;\u00edt [ ]");
        addToData(1095, "", "Dva sloupce se jmenuj\u00ed stejn?");
        addToData(1096, "", "Index m\u00e1 p?\u00edli\u0105 mnoho ?\u00e1st\u00ed, maximum je 8");
        addToData(1097, "", "V indexu je sloupec nep?\u00edpustn\u00e9ho typu nebo multiatribut");
        addToData(1098, "", "Kl\u00ed? indexu je p?\u00edli\u0105 dlouh\u00fd");
        addToData(1099, "", "Chyba v syntaxi definice tabulky resp. indexu");
        addToData(1100, "", "Index je p?\u00edli\u0105 slo&#158;it\u00fd");
        addToData(1101, "", "P?\u00edli\u0105 mnoho tabulek v dotazu");
        addToData(1102, "", "V dotazu chyb\u00ed FROM");
        addToData(1103, "", "O?ek\u00e1v\u00e1m jm\u00e9no tabulky");
        addToData(1104, "", "Chyba v syntaxi dotazu");
        addToData(1105, "", "Chyba v predik\u00e1tu");
        addToData(1106, "", "O?ek\u00e1v\u00e1m SELECT");
        addToData(1107, "", "O?ek\u00e1v\u00e1m FROM nebo ?\u00e1rku");
        addToData(1108, "", "Klauzule WHERE ani GROUP BY nesm\u00ed obsahovat agregovanou funkci");
        addToData(1109, "", "Nelze vno?ovat agregovan\u00e9 funkce");
        addToData(1110, "", "Hv?zdi?ku lze pou&#158;\u00edt pouze ve funkci COUNT(*)");
        addToData(1111, "", "Chybn\u00e1 syntaxe dotazu v jazyce SQL");
        addToData(1112, "", "Po BETWEEN o?ek\u00e1v\u00e1m slovo AND");
        addToData(1113, "", "O?ek\u00e1v\u00e1m OUTER");
        addToData(1114, "", "O?ek\u00e1v\u00e1m JOIN");
        addToData(1115, "", "Chyba v klauzuli FROM");
        addToData(1116, "", "Po ORDER resp. GROUP o?ek\u00e1v\u00e1m slovo BY");
        addToData(1117, "", "Chybn\u00e9 jm\u00e9no typu");
        addToData(1118, "", "Syntaktick\u00e1 chyba v popisu tabulky");
        addToData(1119, "", "Po PRIMARY resp. FOREIGN o?ek\u00e1v\u00e1m slovo KEY");
        addToData(1120, "", "Struktura kurzoru nen\u00ed zn\u00e1ma");
        addToData(1121, "", "O?ek\u00e1v\u00e1m REFERENCES");
        addToData(1122, "", "Sloupec nenalezen");
        addToData(1123, "", "Po DOUBLE o?ek\u00e1v\u00e1m slovo PRECISION");
        addToData(1124, "", "Po NOT o?ek\u00e1v\u00e1m slovo NULL");
        addToData(1125, "", "Toto nen\u00ed p?\u00edkaz jazyka SQL");
        addToData(1126, "", "O?ek\u00e1v\u00e1m TO");
        addToData(1127, "", "O?ek\u00e1v\u00e1m ON");
        addToData(1128, "", "O?ek\u00e1v\u00e1m INTO");
        addToData(1129, "", "O?ek\u00e1v\u00e1m VALUES");
        addToData(1130, "", "Argument agregovan\u00e9 funkce je nep?\u00edpustn\u00e9ho typu");
        addToData(1131, "", "O?ek\u00e1v\u00e1m SET");
        addToData(1132, "",
                "Kurzor nen\u00ed editovateln\u00fd nebo vznikl z v\u00edce tabulek. Nelze ru\u0105it z\u00e1znamy.");
        addToData(1133, "", "Kurzor nen\u00ed editovateln\u00fd. Nelze modifikovat jeho obsah");
        addToData(1134, "", "Uvedeno p?\u00edli\u0105 mnoho hodnot v p?\u00edkazu INSERT");
        addToData(1135, "", "Dotazy spojen\u00e9 UNION maj\u00ed nekompatibiln\u00ed klauzule SELECT");
        addToData(1136, "", "Dotazy spojen\u00e9 UNION maj\u00ed p?\u00edli\u0105 rozd\u00edln\u00e9 klauzule SELECT");
        addToData(1137, "", "Neplatn\u00e9 ?\u00edslo pozice v klauzuli ORDER BY");
        addToData(1138, "",
                "Agregovan\u00e9 funkce nelze pou&#158;\u00edt v ORDER BY, nahra?te jm\u00e9nem sloupce (AS)");
        addToData(1139, "", "O?ek\u00e1v\u00e1m UPDATE");
        addToData(1140, "", "Tento kurzor nen\u00ed editovateln\u00fd");
        addToData(1141, "", "C\u00edlov\u00e1 tabulka neobsahuje vhodn\u00fd index");
        addToData(1142, "", "Duplicita jmen sloupc? v popisu tabulky");
        addToData(1143, "", "Tabulka nem?&#158;e m\u00edt dva prim\u00e1rn\u00ed kl\u00ed?e");
        addToData(1144, "", "O?ek\u00e1v\u00e1m INDEX");
        addToData(1145, "", "O?ek\u00e1v\u00e1m AS");
        addToData(1146, "", "Ke sloupci nem\u00e1te pr\u00e1vo ?ten\u00ed");
        addToData(1147, "", "Tabulka neobsahuje vhodn\u00fd index");
        addToData(1148, "", "Chyba v p?\u00edkazu SELECT ve slo&#158;ce combo");
        addToData(1149, "", "Podprogram je p?\u00edli\u0105 velk\u00fd");
        addToData(1150, "",
                "Kurzor nen\u00ed editovateln\u00fd nebo vznikl z v\u00edce tabulek. Nelze do n?j vkl\u00e1dat.");
        addToData(1151, "", "Chyba v implicitn\u00ed hodnot? sloupce");
        addToData(1152, "", "Nem\u00e1te pr\u00e1vo p?episovat tento sloupec");
        addToData(1153, "", "Rekurze v definici kurzoru");
        addToData(1154, "", "Chybn\u00fd znak v bin\u00e1rn\u00edm liter\u00e1lu");
        addToData(1155, "", "Funkce m\u00e1 p?edsunutou deklaraci (FORWARD), ale nen\u00ed pozd?ji deklarovan\u00e1");
        addToData(1156, "", "Nen\u00ed deklarov\u00e1n typ, na n?j&#158; se pou&#158;\u00edv\u00e1 ukazatel");
        // The entries from 1157 onward also store identifier-style reasons; nothing in this class
        // maps them to other text.
        addToData(1157, "", "NO_COMMON_COLUMN_NAME");
        addToData(1158, "", "NO_REFERENCE_PRIVILEDGE");
        addToData(1159, "", "SUBQUERY_IN_AGGR");
        addToData(1160, "", "IN_EXPECTED");
        addToData(1161, "", "DATETIME_FIELD_EXPECTED");
        addToData(1162, "", "BOOLEAN_CONSTANT_EXPECTED ");
        addToData(1163, "", "NOT_NOT_ALLOWED");
        addToData(1164, "", "NOT_SCALAR_SUBQ");
        addToData(1165, "", "INVALID_IN_ATOMIC_BLOCK");
        addToData(1166, "", "IF_EXPECTED ");
        addToData(1167, "", "LOOP_EXPECTED");
        addToData(1168, "", "ETURNS_EXPECTED");
        addToData(1169, "", "PROCEDURE_EXPECTED");
        addToData(1170, "", "KEYWORD_PARAM_EXPECTED");
        addToData(1171, "", "DUPLICATE_ACTUAL_PARAM");
        addToData(1172, "", "BAD_PARAMETER_MODE");
        addToData(1173, "", "RETURN_OUTSIDE_FUNCTION");
        addToData(1174, "", "CANNOT_CHANGE_CONSTANT");
        addToData(1175, "", "CONSTANT_MUST_HAVE_VAL");
        addToData(1176, "", "SQLSTATE_EXPECTED");
        addToData(1177, "", "FOR_EXPECTED");
        addToData(1178, "", "SQLSTATE_FORMAT");
        addToData(1179, "", "FOUND_EXPECTED");
        addToData(1180, "", "INTERNAL_COMP_ERROR");
        addToData(1181, "", "BAD_INTO_OBJECT");
        addToData(1182, "", "HANDLER_EXPECTED");
        addToData(1183, "", "REDO_UNDO_ATOMIC");
        addToData(1184, "", "REPEAT_EXPECTED");
        addToData(1185, "", "WHILE_EXPECTED");
        addToData(1186, "", "CURSOR_EXPECTED");
        addToData(1187, "", "SAVEPOINT_EXPECTED");
        addToData(1188, "", "CHAIN_EXPECTED");
        addToData(1189, "", "TRANSACTION_EXPECTED");
        addToData(1190, "", "DUPLICATE_SPECIFICATION");
        addToData(1191, "", "SPECIF_CONFLICT");
        addToData(1192, "", "CASE_EXPECTED");
        addToData(1193, "", "FOR_CURSOR_INVALID");
        addToData(1194, "", "CURSOR_IS_INSENSITIVE");
        addToData(1195, "", "AGGR_NO_KONTEXT");
        addToData(1196, "", "NAME_EXPECTED");
        addToData(1197, "", "THIS_TYPE_NOT_ENABLED");
        addToData(1198, "", "OBJECT_EXPECTED ");
        addToData(1199, "", "BEFORE_OR_AFTER_EXPECTED");
        addToData(1200, "", "TRIGGER_EVENT_EXPECTED");
        addToData(1201, "", "OLD_OR_NEW_EXPECTED");
        addToData(1202, "", "TRANSIENT_TABLES_NOT_SUPP");
        addToData(1203, "", "EACH_EXPECTED");
        addToData(1204, "", "ROW_OR_STAT_EXPECTED");
        addToData(1205, "", "TRIGGER_EXPECTED");
        addToData(1206, "", "BAD_TARGET");
        addToData(1207, "", "FEATURE_NOT_SUPPORTED");
        addToData(1208, "", "OTHER_COLS_NOT_ALLOWED");
        addToData(1209, "", "ABSTRACT_CLASS_INSTANCE");
        addToData(1210, "", "CANNOT_SET_PROJECT");
        addToData(1211, "", "BAD_METHOD_OR_PROPERTY");
        addToData(1212, "", "CONTROLS_NOT_KNOWN");
        addToData(1213, "", "THISFORM_UNDEFINED");
        addToData(1214, "", "UNDEFINED_DIRECTIVE");
        addToData(1215, "", "EOF_IN_MACRO_EXPANSION");
        addToData(1216, "", "UNEXPECTED_DIRECTIVE");
        addToData(1217, "", "EOF_IN_CONDITIONAL");
        addToData(1218, "", ".APPL_IS_LOCKED");
        addToData(1219, "", "TYPELIB_ERROR");
        addToData(1220, "", "WITH_EXPECTED");
        addToData(1221, "", "BAD_SEQUENCE_PARAMS");
        addToData(1222, "",
                "Syntaxe neopov\u00edd\u00e1 nastaven\u00fdm p\u0159\u00edznak\u016fm kompatibility");
        addToData(1223, "",
                "V ulo\u017een\u00e9 procedu\u0159e a triggeru nelze pou\u017e\u00edvat prom\u011bnn\u00e9 klienta ani dynamick\u00e9 parametry");
        addToData(1224, "",
                "Pro tuto chybu nelze definovat handler typu CONTINUE nebo EXIT");
        addToData(1225, "",
                "V modulu glob\u00e1ln\u00edch delarac\u00ed nelze definovat rutiny ani kurzory");

        // First registration of codes 7502 to 7505. The same codes appear again later in the
        // block, but lookups return these entries because the scan reaches them first.
        addToData(7502, "",
                "Pokou\u00edte se zapsat hodnotu, kter\u00e1 je ze strany serveru WinBase rezervov\u00e1na pro NULL-hodnotu tohoto typu.");
        addToData(7503, "",
                "P\u0159ev\u00e1d\u011bn\u00fd \u0159et\u011bzec neodpov\u00edd\u00e1 WinBase specifikaci datumu:  'dd.MM.yyyy'!");
        addToData(7504, "",
                "P\u0159ev\u00e1d\u011bn\u00fd \u0159et\u011bzec neodpov\u00edd\u00e1 WinBase specifikaci \u010dasu:  'HH:mm:ss.SSS'!");
        addToData(7505, "",
                "P\u0159ev\u00e1d\u011bn\u00fd \u0159et\u011bzec neodpov\u00edd\u00e1 WinBase specifikaci datumu s \u010dasem:  'dd.MM.yyyy HH:mm:ss'!");

        // Codes 5000 to 5014 form one unbroken run with no repeats elsewhere in the table.
        addToData(5000, "", "Nedefinovan\u00e1 chyba.");
        addToData(5001, "", "Spatny parametr pri volani funkce");
        addToData(5002, "", "Dosud nebylo implementovano.");
        addToData(5003, "", "Spatny format url databaze.");
        addToData(5004, "", "Nepodoporovana vlastnost.");
        addToData(5005, "", "Javavirtal machine nepodporuje nativni kodovani databaze w1250.");
        addToData(5006, "", "Retezec je delsi nez jeho ocekava velikost.");
        addToData(5007, "", "Chyba IO error v kabate SQLError.");
        addToData(5008, "", "Nezname cislo typu atribu (muze nastat pokud do serveru se pridaji nejake dalsi typy, nebo pri vnitrni chybe driveru.");
        addToData(5009, "", "Velikost tohoto typu je promena a nelze na nej aplikovat tuto opreaci.");
        addToData(5010, "", "Pull Parametr s timto indexem neexistuje.");
        addToData(5011, "", "Nekdo se pokusil zavolat clone pravepodobne na WBData, ktere neimplementuji Cloneable.");
        addToData(5012, "", "Tento JDBC typ neni podporovan WinBase602 JDBC driverem.");
        addToData(5013, "", "Nepodarilo se vytvoris WBData. Interni chyba driveru!.");
        addToData(5014, "", "Interni/programatorska chyba JDBC driveru!.");

        // Codes 8500 to 8505 are registered once each.
        addToData(8500, "", "Spojeni se serverem bylo ukonceno.");
        addToData(8501, "", "Nenalezen server.");
        addToData(8502, "", "Nen\u00ed opr\u00e1vn\u011bn nav\u00e1zat spojeni.");
        addToData(8503, "", "Nen\u00ed mo\u013en\u00e9 se p\u0159ipojit na datab\u00e1zi.");
        addToData(8504, "", "Nevratila v pozadovanem case vysledek.");
        addToData(8505, "", "Operace byla asynchrone prerusena.");

        // Codes 6000 to 6007 and 6100 are registered once each.
        addToData(6000, "", "Neplatn\u00e9 jm\u00e9no sloupce.");

        addToData(6001, "", "Neplatn\u00e1 komb\u00ednace ResultSet.type a ResultSet.fetchDirection.");
        addToData(6002, "", " Neplatn\u00e1 velikost pro pocet radku v cache.");
        addToData(6003, "", "Pokus o opravu hodnoty v READ_ONLY ResultSetu.");
        addToData(6004, "", "Nepovolen\u00e1 operace na INSERT_ROW.");
        addToData(6005, "",
                "\u010c\u00edslo z\u00e1znamu zadan\u00e9 ve funkci pro \u010dten\u00ed nebo z\u00e1pis je mimo rozsah z\u00e1znam\u016f v tabulce nebo kurzoru.");
        addToData(6006, "", "Pokus o ziskani WinBase cursor handle pro uzavreny kurzor.");
        addToData(6007, "", " Neplatny typ resultsetu.");
        addToData(6100, "", "Nepovolen\u00fd pohyb v kurzoru typu ResultSet.TYPE_FORWARD_ONLY.");
        // These five codes repeat 6400 to 6404 from earlier in the block. getStrings returns the
        // earlier entries for them, so editing only these lines does not change what a lookup of
        // 6400 to 6404 returns.
        addToData(6400, "", "Dotaz na vlastnost sloupce ResultSetu s neplatnym indexem.");
        addToData(6401, "", "Dotaz na pocet cislic u WinBase typu, ktery neni ciselny.");
        addToData(6402, "", "Dotaz na desetinnou presnost u WinBase typu, ktery neni ciselny.");
        addToData(6403, "", "Dotaz na case-sensitivity u WinBase typu, ktery neni stringem.");
        addToData(6404, "", "Dotaz na znamenkovoust cisla u WinBase typu, ktery neni ciselny.");

        // Codes 7000, 9100 and 9150 are registered once each.
        addToData(7000, "", "columnIndex is out of cursor bounds.");
        addToData(9100, "", "hodnota nebyla dosud ulozena.");
        addToData(9150, "", " unsuported action on specialrow.");

        // Codes 7500, 7501, 7506 and 7507 are registered only here. Codes 7502 to 7505 on the
        // following lines repeat earlier codes.
        addToData(7500, "", "Nepodporovana konverze typu.");
        addToData(7501, "", "NumberFormatException.");
        // The earlier entries for 7502 to 7505 are found first, so lookups of these codes return
        // those entries, not the ones on these lines.
        addToData(7502, "", "tato hodnota je WinBase reservovana pro NULL.");
        addToData(7503, "", "pri prevodu string -> date: spatny format.");
        addToData(7504, "", "pri prevodu string -> time: spatny format.");
        addToData(7505, "", "pri prevodu string -> timestamp: spatny format.");
        addToData(7506, "", "Objekt nebyl inicializovan hodnotou - velikost -1");
        addToData(7507, "", "Snaha o ulozeni delsi polozky nez je velikost atributu");

        // Codes 8000 to 8003 are registered only here.
        addToData(8000, "", "unknown fetch direction.");
        addToData(8001, "", "wrong fetch size.");
        addToData(8002, "", "max-field-size < 0.");
        addToData(8003, "", "max-rows < 0.");
        // 8004 here, and 8005 two lines down, repeat codes registered earlier. The scan returns
        // the earlier entries.
        addToData(8004, "", "zadne vysledky nejsou k dispozici, nebyl proveden execute.");

        addToData(8005, "", "po provedeni executeQuery() neni jako vysledek ResultSet.");
        // Codes 8100 and 8200 each appear once.
        addToData(8100, "", "Parametry dynamickeho dotazu chybi!");
        addToData(8200, "", "Index parametru je prilis velky!");

        // Codes 8800 to 8802 each appear once.
        addToData(8800, "", "function in JDBC has no equivalent in Winbase.");

        addToData(8801, "", " function not supported by JDBC, invalid function.");
        addToData(8802, "", "DOPSAT AUTOR.");

        // 8600 is registered after the 8800 codes even though it is numerically lower. Like every
        // ordinary entry, it resolves by the equality scan.
        addToData(8600, "", "List of table types to include expected.");

        // must stay the last entry: getStrings uses it as the fallback for unknown codes
        addToData(-1, "unknown sql-state fot this vendor code", "unknown reason for this vendor code");
    }

    /**
     * Appends one triplet and grows the array when it is full. The only caller is the static
     * block, so every write to data and count happens during class initialization, before any
     * other class can call getStrings. Duplicate codes are not rejected; a repeated code is simply
     * appended again. The triplet is constructed with the reason before the state, the same
     * argument order getStrings uses when it builds a fallback triplet.
     */
    private static void addToData(int vendorCode, String SQLState, String reason) {
        // count equal to size means every slot is in use. For example, with size 4 and count 4,
        // the next call sets size to 8, copies slots 0 to 3 and then writes slot 4.
        if (count == size) {
            size = 2 * size;
            // The new array starts with all slots null; only the filled prefix is copied into it.
            WBSQLExceptionTriplet[] tmp = new WBSQLExceptionTriplet[size];
            // Copies indices 0 to count-1, which at this point are all the slots of the old array.
            for (int i = 0; i < count; i++)
                tmp[i] = data[i];
            // Swaps in the larger array only after the copy is complete. From this line on,
            // data.length equals size again.
            data = tmp;
        }

        // Slot count is free here, because either count was already below size or the array has
        // just doubled.
        data[count] = new WBSQLExceptionTriplet(vendorCode, reason, SQLState);
        // count is raised only after the store, so it never covers a null slot that getStrings
        // might read.
        count++;
    }

    /**
     * Returns the triplet for a vendor code and never returns null. A matching registered entry is
     * returned as is, and any other code gets a new triplet carrying that code. Example:
     * getStrings(142) scans to the entry for 142, and a second getStrings(142) returns the same
     * object straight from the cache. getStrings(9999) builds a new triplet with code 9999, and
     * repeating that call returns that same object for as long as it stays cached.
     */
    public static WBSQLExceptionTriplet getStrings(int vendorCode) {
        // Stays null when the scan finds no entry, which selects the fallback below.
        WBSQLExceptionTriplet foundValue = null;

        // the most recent lookup is cached; it is read once, as another thread may replace it
        WBSQLExceptionTriplet last = lastResult;
        // A cached triplet carries its own code, so it is returned only for that exact code. This
        // also works for fallback triplets, because they carry the requested code and not -1.
        if (last != null && last.getVendorCode() == vendorCode)
            return last;

        // Linear scan in registration order, bounded by count so the null slots are never read.
        // The cost grows with the number of entries.
        for (int i = 0; i < count; i++)
            if (data[i].getVendorCode() == vendorCode) {
                // Only the first matching entry is kept.
                foundValue = data[i];
                // Stopping here means the earliest registration of a repeated code is the one
                // returned.
                break;
            }

        // Once initialization has finished, count is at least 1, so data[count-1] is a valid index
        // and holds the entry registered last. A lookup of -1 never reaches this line, because the
        // scan matches that last entry and returns it directly rather than a copy.
        if (foundValue == null)
            foundValue = new WBSQLExceptionTriplet(vendorCode, data[count - 1].getReason(), data[count - 1].getSQLState());

        // Updated after every cache miss, whether the result was found or built. If two codes A
        // and B are requested alternately, each call replaces the other's cached value, so every
        // call ends up scanning.
        lastResult = foundValue;
        return foundValue;
    }

} // class WBSQLExceptionString
