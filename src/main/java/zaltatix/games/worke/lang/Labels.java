/*
 * Holds the user-interface text as public static strings. They start from built-in defaults, and
 * the static block replaces them once with values from the "labels" resource bundle. The getters
 * assemble arrays and a help list from those strings on their first call and cache them in the
 * public list fields, so later calls return the same object. Because each list copies the string
 * references when it is built, reassigning a label field afterwards does not change a list already
 * built. The help list is the one list the static block may fill; the getters build the others.
 */
package zaltatix.games.worke.lang;

import zaltatix.games.worke.util.Settings;

import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This application label handler.
 */

public class Labels {

    /**
     * Stays null until getHelpList runs, unless the static block loaded the bundle. It holds
     * TwoColumns entries when built from the bundle and StringBuffer entries when built by
     * default, so readers must handle both element types.
     */
    public static ArrayList HELP_LIST; // help list
    /**
     * Filled by the matching getter on its first call and returned by reference, so a caller that
     * edits an element changes it for every other caller.
     */
    public static String[] MENU_LIST;  // default menu labels
    public static String[] INFO_LIST;  // info window labels
    public static String[] LIST_TITLE; // work list header

    /**
     * These defaults remain in use when the bundle, or the key that would replace them, cannot be
     * found.
     */
    public static String TITLE_D = "Conferma";
    public static String EXIT_D = "Annulla  ...";
    public static String SAVE_D = "Salva ...";
    public static String OPEN_D = "Apri  ...";

    public static String WORK = "Lavoro";
    public static String TRAINING = "Formazione";
    public static String FREE = "Tempo libero";
    public static String HOME = "Faccende";
    public static String SCORE = "Punteggio";
    public static String LIST = "Elenca";
    public static String INFO = "Informazioni";
    public static String SAVE = "Salva";
    public static String REMOVE = "Cancella";
    public static String CLOSE = "Chiudi";
    public static String MODEL_BUSY = "Busy";
    public static String MODEL_SAVED = "Saved";
    public static String TARGET_BUSY = "Busy";

    public static String UNIT_NAME = "Name";
    public static String UNIT_LABEL = "Label";
    public static String UNIT_SIZE = "Size";
    public static String UNIT_LOCATION = "Location";
    public static String UNIT_DATE = "Modified";
    public static String UNIT_COUNT = "Nr. visits";
    public static String UNIT_OPEN = "Last opened";
    public static String UNIT_SPENT = "Spent time";
    public static String UNIT_DAYS = "d."; // how many days (short version)
    public static String LIMBO = "Limbo";

    public static String LIST_NAME = "Name";
    public static String LIST_COUNT = "Count";
    public static String LIST_DATE = "Date";

    public static String TITLE_LIFE = "Life";
    public static String TITLE_MATCH = "Match";
    public static String TITLE_SCORE = "Score";
    public static String SCORE_STATUS = "Status";
    public static String SCORE_HEALTH = "Health";
    public static String SCORE_KNOWLEDGE = "Knowledge";
    public static String SCORE_FRIENDS = "Friends";
    public static String SCORE_WATER = "Water";
    public static String SCORE_AIR = "Air";
    public static String SCORE_FIRE = "Fire";
    public static String SCORE_EARTH = "Earth";
    public static String SCORE_DEFAULT = "Size";
    public static String MATCH_BOTH = "Match";
    public static String MATCH_TARGET = "Target";
    public static String MATCH_SKILLS = "Skills";

    public static String HELP_TITLE = "HELP";
    public static String INFO_TITLE = "INFO";
    public static String STATUS_TITLE = "STATUS";

    /**
     * Prefix for the console messages this class prints.
     */
    protected final static String leadingName = "Labels - ";

    // STATIC //

    static {
        // Keys are read in order, and the first missing one throws MissingResourceException out of
        // the block. Fields read before it keep their bundle value, while the rest keep the
        // defaults above. For example, if "unit.date" is absent, UNIT_NAME through UNIT_LOCATION
        // are replaced, but UNIT_DATE and every later field stay default.
        try {
            // Looks up a bundle with base name "labels" for the default locale on the classpath;
            // if none exists, this call throws and no field is replaced.
            ResourceBundle bundle = ResourceBundle.getBundle("labels");
            TITLE_D = bundle.getString("dialog.title");
            EXIT_D = bundle.getString("dialog.exit");
            SAVE_D = bundle.getString("dialog.save");
            OPEN_D = bundle.getString("dialog.open");

            WORK = bundle.getString("menu.work");
            TRAINING = bundle.getString("menu.training");
            FREE = bundle.getString("menu.free");
            HOME = bundle.getString("menu.home");
            SCORE = bundle.getString("menu.score");
            LIST = bundle.getString("menu.list");
            INFO = bundle.getString("menu.info");
            REMOVE = bundle.getString("menu.remove");
            SAVE = bundle.getString("menu.save");
            CLOSE = bundle.getString("menu.close");

            UNIT_NAME = bundle.getString("unit.name");
            UNIT_LABEL = bundle.getString("unit.label");
            UNIT_SIZE = bundle.getString("unit.size");
            UNIT_LOCATION = bundle.getString("unit.location");
            UNIT_DATE = bundle.getString("unit.date");
            UNIT_COUNT = bundle.getString("unit.count");
            UNIT_OPEN = bundle.getString("unit.open");
            UNIT_SPENT = bundle.getString("unit.spent");
            UNIT_DAYS = bundle.getString("unit.days");

            LIST_NAME = bundle.getString("list.name");
            LIST_COUNT = bundle.getString("list.count");
            LIST_DATE = bundle.getString("list.date");

            TITLE_LIFE = bundle.getString("title.life");
            TITLE_MATCH = bundle.getString("title.match");
            TITLE_SCORE = bundle.getString("title.score");
            SCORE_STATUS = bundle.getString("score.status");
            SCORE_HEALTH = bundle.getString("score.health");
            SCORE_KNOWLEDGE = bundle.getString("score.knowledge");
            SCORE_FRIENDS = bundle.getString("score.friends");
            SCORE_AIR = bundle.getString("score.air");
            SCORE_WATER = bundle.getString("score.water");
            SCORE_EARTH = bundle.getString("score.earth");
            SCORE_FIRE = bundle.getString("score.fire");
            SCORE_DEFAULT = bundle.getString("score.default");
            MATCH_BOTH = bundle.getString("match.both");
            MATCH_TARGET = bundle.getString("match.target");
            MATCH_SKILLS = bundle.getString("match.skills");

            MODEL_BUSY = bundle.getString("model.busy");
            MODEL_SAVED = bundle.getString("model.saved");
            TARGET_BUSY = bundle.getString("target.busy");

            // HELP_LIST is assigned only after every key above has been found. If any lookup fails
            // it is null again and getHelpList builds its own list. Entries from the bundle are
            // TwoColumns, each pairing a key name with its help text.
            HELP_LIST = new ArrayList();
            // Only the description comes from the bundle; the first column is a fixed key caption
            // that is not translated, and no F6 entry is added.
            HELP_LIST.add(new TwoColumns("F1", bundle.getString("help.f1")));
            HELP_LIST.add(new TwoColumns("F2", bundle.getString("help.f2")));
            HELP_LIST.add(new TwoColumns("F3", bundle.getString("help.f3")));
            HELP_LIST.add(new TwoColumns("F4", bundle.getString("help.f4")));
            HELP_LIST.add(new TwoColumns("F5", bundle.getString("help.f5")));
            HELP_LIST.add(new TwoColumns("F7", bundle.getString("help.f7")));
            HELP_LIST.add(new TwoColumns("F8", bundle.getString("help.f8")));
            HELP_LIST.add(new TwoColumns("F9", bundle.getString("help.f9")));
            HELP_LIST.add(new TwoColumns("F10", bundle.getString("help.f10")));
            HELP_LIST.add(new TwoColumns("F11", bundle.getString("help.f11")));
            HELP_LIST.add(new TwoColumns("F12", bundle.getString("help.f12")));
            HELP_LIST.add(new TwoColumns("Pg Up", bundle.getString("help.pgup")));
            HELP_LIST.add(new TwoColumns("Pg Dn", bundle.getString("help.pgdown")));
            HELP_LIST.add(new TwoColumns("Left", bundle.getString("help.left")));
            HELP_LIST.add(new TwoColumns("Right", bundle.getString("help.right")));
            if (Settings.VERBOSE) System.out.println(leadingName + "Loaded multilanguage file");
        } catch (MissingResourceException me) {
            System.err.println(leadingName + "Message properties file not found: using defaults");
            HELP_LIST = null;
            // The stack trace is printed only in debug mode; the short message above is always
            // printed.
            if (Settings.DEBUG) me.printStackTrace();
        }
    }

    // INTERFACE //

    public static String[] getMenuList() {
        // A cached array is reused only if it is non-null and non-empty, so a zero-length array
        // assigned from outside is discarded and rebuilt.
        if (MENU_LIST != null)
            if (MENU_LIST.length > 0)
                return MENU_LIST;
        // Indexes 0 to 9 are written, so Settings.BUTTONS must be at least 10 or an
        // ArrayIndexOutOfBoundsException follows; any slots past index 9 stay null.
        MENU_LIST = new String[Settings.BUTTONS];
        MENU_LIST[0] = WORK;
        MENU_LIST[1] = TRAINING;
        MENU_LIST[2] = FREE;
        MENU_LIST[3] = HOME;
        MENU_LIST[4] = SCORE;
        MENU_LIST[5] = INFO;
        MENU_LIST[6] = LIST;
        MENU_LIST[7] = REMOVE;
        MENU_LIST[8] = SAVE;
        MENU_LIST[9] = CLOSE;
        if (Settings.VERBOSE) System.out.println(leadingName + "Created default data list");
        return MENU_LIST;
    }

    /**
     * Returns the bundle-built TwoColumns list when the static block completed. Otherwise it
     * builds ten StringBuffer lines, each holding key and description already formatted into one
     * string, with no bundle lookup.
     */
    public static ArrayList getHelpList() {
        if (HELP_LIST != null)
            if (HELP_LIST.size() > 0)
                return HELP_LIST;
        HELP_LIST = new ArrayList();
        HELP_LIST.add(new StringBuffer("F1  : Left panel"));
        HELP_LIST.add(new StringBuffer("F2  : Right panel"));
        HELP_LIST.add(new StringBuffer("F7  : Previous look"));
        HELP_LIST.add(new StringBuffer("F8  : Next look"));
        HELP_LIST.add(new StringBuffer("F9  : Reset look"));
        HELP_LIST.add(new StringBuffer("F10 : Reset size"));
        HELP_LIST.add(new StringBuffer("F11 : Hide window"));
        HELP_LIST.add(new StringBuffer("F12 : Quit application"));
        HELP_LIST.add(new StringBuffer("->  : Next page"));
        HELP_LIST.add(new StringBuffer("<-  : Previous page"));
        if (Settings.VERBOSE) System.out.println(leadingName + "Created default help list");
        return HELP_LIST;
    }

    public static String[] getInfoList() {
        if (INFO_LIST != null)
            if (INFO_LIST.length > 0)
                return INFO_LIST;
        // Needs Settings.UNIT_INFO to be at least 7. UNIT_NAME is not part of this list, so slot 0
        // holds the label caption.
        INFO_LIST = new String[Settings.UNIT_INFO];
        INFO_LIST[0] = UNIT_LABEL;
        INFO_LIST[1] = UNIT_SIZE;
        INFO_LIST[2] = UNIT_LOCATION;
        INFO_LIST[3] = UNIT_DATE;
        INFO_LIST[4] = UNIT_COUNT;
        INFO_LIST[5] = UNIT_OPEN;
        INFO_LIST[6] = UNIT_SPENT;
        if (Settings.VERBOSE) System.out.println(leadingName + "Created default info list");
        return INFO_LIST;
    }

    public static String[] getTitleList() {
        if (LIST_TITLE != null)
            if (LIST_TITLE.length > 0)
                return LIST_TITLE;
        // Always three columns in the order name, count, date, independent of Settings.
        LIST_TITLE = new String[3];
        LIST_TITLE[0] = LIST_NAME;
        LIST_TITLE[1] = LIST_COUNT;
        LIST_TITLE[2] = LIST_DATE;
        if (Settings.VERBOSE) System.out.println(leadingName + "Created default title list");
        return LIST_TITLE;
    }

    /**
     * Cached like the other lists and null until getScoreList first runs.
     */
    public static String[] SCORE_LIST;

    public static String[] getScoreList() {
        if (SCORE_LIST != null)
            if (SCORE_LIST.length > 0)
                return SCORE_LIST;
        // Sized from Settings.BUTTONS like the menu list, with the same need for at least 10
        // slots. SCORE_DEFAULT and MATCH_BOTH are not included, and the two match labels sit
        // between the four score labels and the four element labels.
        SCORE_LIST = new String[Settings.BUTTONS];
        SCORE_LIST[0] = SCORE_STATUS;
        SCORE_LIST[1] = SCORE_HEALTH;
        SCORE_LIST[2] = SCORE_KNOWLEDGE;
        SCORE_LIST[3] = SCORE_FRIENDS;
        SCORE_LIST[4] = MATCH_TARGET;
        SCORE_LIST[5] = MATCH_SKILLS;
        SCORE_LIST[6] = SCORE_EARTH;
        SCORE_LIST[7] = SCORE_AIR;
        SCORE_LIST[8] = SCORE_FIRE;
        SCORE_LIST[9] = SCORE_WATER;
        if (Settings.VERBOSE) System.out.println(leadingName + "Created default score list");
        return SCORE_LIST;
    }

}
