/*
 * Defines the numeric error codes used by this JDBC code as int constants, together with an
 * SQLException subclass that carries one of them as its vendor code. The codes fall into three
 * ranges: 0 plus 128–255, then 1003–1225, both counted from a base of zero, and 5000 upward, built
 * from private base offsets with one per driver area. The no-argument and int constructors fetch
 * the reason text and SQLState from WBSQLExceptionString.getStrings(code) and pass them, with the
 * code, to SQLException. The other constructors take the text from the caller and report WB_ERROR
 * unless given a code. The class keeps no state of its own: everything lives in the inherited
 * reason, SQLState and error code, which getErrorCode() returns for comparison against these
 * constants.
 */
package cz.Zenderia.SQL8.JDBC;

import java.sql.SQLException;

/**
 * All public codes are static final ints with constant initializers, so they are compile-time
 * constants that Java copies into the classes that use them. Changing a value therefore needs
 * every user recompiled, or old values stay in force there.
 */
public class WBSQLException extends SQLException
{

  /**
   * Because this base is 0, each constant in the first two groups equals its offset. For example,
   * BAD_MODIF is 0 + 128 = 128. Raising the base would shift every one of those codes at once.
   */
  private final static int WBServerBase = 0;
  /** No error - used internaly */
  public final static int NO_ERROR = WBServerBase;
  /**
   * NOT_ANSWERED is 255, well above the rest of its group, which runs without a break from 128 to
   * 162. New codes added after ACCOUNT_DISABLED (235) could climb to 254 before they reach this
   * value.
   */
  public final static int NOT_ANSWERED = WBServerBase + 255;
  /**
   * After NO_ERROR (0), the lowest code in this group is 128. No constant here uses 1 through 127.
   */
  public final static int BAD_MODIF = WBServerBase + 128;
  public final static int NO_RIGHT = WBServerBase + 129;
  public final static int BAD_ELEM_NUM = WBServerBase + 130;
  public final static int OUT_OF_TABLE = WBServerBase + 131;
  public final static int TABLE_FULL = WBServerBase + 132;
  public final static int CURSOR_MISUSE = WBServerBase + 133;
  public final static int BAD_OPCODE = WBServerBase + 134;
  public final static int CANNOT_APPEND = WBServerBase + 135;
  public final static int NOT_LOCKED = WBServerBase + 136;
  public final static int NOT_A_POINTER = WBServerBase + 137;
  public final static int INDEX_OUT_OF_RANGE = WBServerBase + 138;
  public final static int NOT_A_RECORD = WBServerBase + 139;
  public final static int EMPTY = WBServerBase + 140;
  public final static int NO_OBJECT = WBServerBase + 141;
  public final static int BAD_PASSWORD = WBServerBase + 142;
  public final static int PTR_TO_DELETED = WBServerBase + 143;
  public final static int NIL_PTR = WBServerBase + 144;
  public final static int OUT_OF_KERNEL_MEMORY = WBServerBase + 145;
  public final static int TOO_MANY_CURSORS = WBServerBase + 146;
  public final static int IS_DELETED = WBServerBase + 147;
  public final static int BAD_CURDEF = WBServerBase + 148;
  public final static int OBJECT_NOT_FOUND = WBServerBase + 149;
  public final static int OUT_OF_APPL_MEMORY = WBServerBase + 150;
  public final static int BAD_DATA_SIZE = WBServerBase + 151;
  public final static int UNREADABLE_BLOCK = WBServerBase + 152;
  public final static int DEMO_VERSION = WBServerBase + 153;
  public final static int OUT_OF_BLOCKS = WBServerBase + 154;
  public final static int REQUEST_BREAKED = WBServerBase + 155;
  /**
   * The sequence goes from REQUEST_BREAKED (155) to OS_FILE_ERROR (157). No constant in this class
   * has the value 156.
   */
  public final static int OS_FILE_ERROR = WBServerBase + 157;
  public final static int INCOMPATIBLE_VERSION = WBServerBase + 158;
  public final static int REJECTED_BY_KERNEL = WBServerBase + 159;
  public final static int MUST_NOT_BE_NULL = WBServerBase + 160;
  public final static int NO_BITAB = WBServerBase + 161;
  public final static int NO_MY_RIGHT = WBServerBase + 162;
  /**
   * TABLE_DAMAGED follows NO_MY_RIGHT (162) at 168. The values 163 to 167 have no constant in this
   * class.
   */
  public final static int TABLE_DAMAGED = WBServerBase + 168;
  public final static int CANNOT_LOCK_KERNEL = WBServerBase + 169;
  /**
   * DEADLOCK is 171. The value 170 has no constant between CANNOT_LOCK_KERNEL (169) and this one.
   */
  public final static int DEADLOCK = WBServerBase + 171;
  /**
   * KEY_DUPLICITY (172) is a separate code from ID_DUPLICITY (1089), NAME_DUPLICITY (1142) and
   * DUPLICATE_NAME (1095). A check on one value does not match the others.
   */
  public final static int KEY_DUPLICITY = WBServerBase + 172;
  public final static int BAD_VERSION = WBServerBase + 173;
  public final static int CHECK_CONSTRAIN = WBServerBase + 174;
  public final static int REFERENTIAL_CONSTRAIN = WBServerBase + 175;
  public final static int UNPROPER_TYPE = WBServerBase + 176;
  public final static int OUTER_JOIN_TOO_COMPLEX = WBServerBase + 177;
  public final static int REQUEST_NESTING = WBServerBase + 178;
  public final static int CANNOT_FOR_ODBC = WBServerBase + 179;
  public final static int ERROR_IN_FUNCTION_ARG = WBServerBase + 180;
  public final static int ODBC_CURSOR_NOT_OPEN = WBServerBase + 181;
  public final static int DRIVER_NOT_CAPABLE = WBServerBase + 182;
  public final static int TOO_COMPLEX_TRANS = WBServerBase + 183;
  /** Interní signál serveru */
  public final static int INTERNAL_SIGNAL = WBServerBase + 184;
  public final static int PRIV_KEY_NOT_FOUND = WBServerBase + 185;
  public final static int NO_WRITE_TOKEN = WBServerBase + 186;
  public final static int WAITING_FOR_ACKN = WBServerBase + 187;
  public final static int REPL_BLOCKED = WBServerBase + 188;
  public final static int BAD_TOKEN_STATE = WBServerBase + 189;
  public final static int BAD_TABLE_PROPERTIES = WBServerBase + 190;
  public final static int INDEX_DAMAGED = WBServerBase + 191;
  public final static int PASSWORD_EXPIRED = WBServerBase + 192;
  public final static int NO_KEY_FOUND = WBServerBase + 193;
  public final static int DIFFERENT_KEY = WBServerBase + 194;
  public final static int ASSERTION_FAILED = WBServerBase + 195;
  /** Neplatný stav kurzoru */
  public final static int SQ_INVALID_CURSOR_STATE = WBServerBase + 196;
  /** Neplatná specifikace bodů */
  public final static int SQ_SAVEPOINT_INVAL_SPEC = WBServerBase + 197;
  /** Překročení povoleného počtu bodů */
  public final static int SQ_SAVEPOINT_TOO_MANY = WBServerBase + 198;
  /** Transakce stále probíhá */
  public final static int SQ_TRANS_STATE_ACTIVE = WBServerBase + 199;
  /** Neplatné ukončení transakce */
  public final static int SQ_INVAL_TRANS_TERM = WBServerBase + 200;
  /** Transakce je v režimu read-only */
  public final static int SQ_TRANS_STATE_RDONLY = WBServerBase + 201;
  /** Číselná hodnota mimo rozsah */
  public final static int SQ_NUM_VAL_OUT_OF_RANGE = WBServerBase + 202;
  /** Řetězec ma nesprávný tvar pro konverzi */
  public final static int SQ_INV_CHAR_VAL_FOR_CAST = WBServerBase + 203;
  public final static int SQ_STRING_DATA_RIGHT_TRU = WBServerBase + 204;
  /** Pokus o dělení nulou */
  public final static int SQ_DIVISION_BY_ZERO = WBServerBase + 205;
  /** Subquery nevrátil jednoprvkovou množinu */
  public final static int SQ_CARDINALITY_VIOLATION = WBServerBase + 206;
  public final static int SQ_INVALID_ESCAPE_CHAR = WBServerBase + 207;
  /** Případ nebyl nalezen a chybí klauzule ELSE */
  public final static int SQ_CASE_NOT_FOUND_STMT = WBServerBase + 208;
  /** Neošetřená uživatelská výjimka */
  public final static int SQ_UNHANDLED_USER_EXCEPT = WBServerBase + 209;
  public final static int SQ_RESIGNAL_HND_NOT_ACT = WBServerBase + 210;
  /** Extern routine is not available */
  public final static int SQ_EXT_ROUT_NOT_AVAIL = WBServerBase + 211;
  public final static int SQ_NO_RETURN_IN_FNC = WBServerBase + 212;
  /**
   * COLUMN_NOT_EDITABLE is 0 + 213, placed between SQ_NO_RETURN_IN_FNC (212) and
   * SQ_TRIGGERED_ACTION (214). Code that tests for an SQ_ prefix by name would miss it.
   */
  public final static int COLUMN_NOT_EDITABLE = WBServerBase + 213;
  public final static int SQ_TRIGGERED_ACTION = WBServerBase + 214;
  public final static int REPLICATION_NOT_RUNNING = WBServerBase + 215;
  public final static int REPL_MAIL_ERROR = WBServerBase + 216;
  public final static int SQ_INVALID_CURSOR_NAME = WBServerBase + 217;
  public final static int ROLE_FROM_DIFF_APPL = WBServerBase + 218;
  public final static int SEQUENCE_EXHAUSTED = WBServerBase + 219;
  public final static int NO_CURRENT_VAL = WBServerBase + 220;
  public final static int NO_WWW_LICENCE = WBServerBase + 221;
  public final static int NO_MORE_INTRANET_LICS = WBServerBase + 222;
  public final static int LIBRARY_ACCESS_DISABLED = WBServerBase + 223;
  public final static int LIBRARY_NOT_FOUND = WBServerBase + 224;
  public final static int LANG_SUPP_NOT_AVAIL = WBServerBase + 225;
  public final static int CONVERSION_NOT_SUPPORTED = WBServerBase + 226;
  public final static int NO_FULLTEXT_LICENCE = WBServerBase + 227;
  public final static int WONT_RUN_AS_ROOT = WBServerBase + 228;
  public final static int NOTHING_TO_REPL = WBServerBase + 229;
  public final static int OBJECT_VERSION_NOT_AVAILABLE = WBServerBase + 230;
  public final static int NO_REPL_UNIKEY = WBServerBase + 231;
  public final static int FRAMES_EXHAUSTED = WBServerBase + 232;
  public final static int NO_CONF_RIGHT = WBServerBase + 233;
  public final static int NO_SECUR_RIGHT = WBServerBase + 234;
  /**
   * ACCOUNT_DISABLED (235) is the highest value in the run that starts at 128. Only NOT_ANSWERED
   * (255) lies above it in this group.
   */
  public final static int ACCOUNT_DISABLED = WBServerBase + 235;


  /**
   * The second zero-based group starts here at 1003. No constant uses 256 through 1002, and the
   * group ends at 1225, well below WBBase (5000), so it cannot collide with the driver-side codes.
   */
  public final static int EOF_IN_COMMENT = WBServerBase + 1003;
  public final static int STRING_EXCEEDS_LINE = WBServerBase + 1004;
  /**
   * STRING_TOO_LONG is 1005, while WB_STRING_TOO_LONG is 5000 + 6 = 5006. The two are separate
   * codes despite the shared wording.
   */
  public final static int STRING_TOO_LONG = WBServerBase + 1005;
  public final static int TYPE_EXPECTED = WBServerBase + 1006;
  public final static int LEFT_BRACE_EXPECTED = WBServerBase + 1007;
  public final static int RIGHT_BRACE_EXPECTED = WBServerBase + 1008;
  public final static int DOUBLE_DOT_EXPECTED = WBServerBase + 1009;
  public final static int INTEGER_EXPECTED = WBServerBase + 1010;
  public final static int OF_EXPECTED = WBServerBase + 1011;
  /**
   * ARRAY_BOUNDS (1012) and ARRAY_BIGGER_64 (1013) are ordinary consecutive offsets. The 64 is
   * part of the name only and plays no part in the value.
   */
  public final static int ARRAY_BOUNDS = WBServerBase + 1012;
  public final static int ARRAY_BIGGER_64 = WBServerBase + 1013;
  public final static int IDENT_EXPECTED = WBServerBase + 1014;
  public final static int EQUAL_EXPECTED = WBServerBase + 1015;
  public final static int BAD_CHAR = WBServerBase + 1016;
  public final static int COMMA_EXPECTED = WBServerBase + 1017;
  public final static int END_OR_SEMICOLON_EXPECTED = WBServerBase + 1018;
  public final static int SEMICOLON_EXPECTED = WBServerBase + 1019;
  public final static int BEGIN_EXPECTED = WBServerBase + 1020;
  public final static int NESTED_SUBROUTINES = WBServerBase + 1021;
  public final static int LEFT_PARENT_EXPECTED = WBServerBase + 1022;
  public final static int RIGHT_PARENT_EXPECTED = WBServerBase + 1023;
  public final static int COLON_EXPECTED = WBServerBase + 1024;
  public final static int BAD_IDENT_CLASS = WBServerBase + 1025;
  public final static int MUST_BE_BOOL = WBServerBase + 1026;
  public final static int DO_EXPECTED = WBServerBase + 1027;
  public final static int ASSIGN_EXPECTED = WBServerBase + 1028;
  public final static int MUST_BE_NUMERIC = WBServerBase + 1029;
  public final static int MUST_BE_INTEGER = WBServerBase + 1030;
  public final static int BAD_OPERATION = WBServerBase + 1031;
  public final static int INCOMPATIBLE_TYPES = WBServerBase + 1032;
  public final static int MONEY_MULTIPLY = WBServerBase + 1033;
  /**
   * NOT_A_REC (1034) and NOT_A_PTR (1035) differ from NOT_A_RECORD (139) and NOT_A_POINTER (137).
   * Similar names here do not mean equal values.
   */
  public final static int NOT_A_REC = WBServerBase + 1034;
  public final static int NOT_A_PTR = WBServerBase + 1035;
  public final static int NOT_AN_ARRAY = WBServerBase + 1036;
  public final static int IDENT_NOT_DEFINED = WBServerBase + 1037;
  public final static int ITEM_IDENT_EXPECTED = WBServerBase + 1038;
  public final static int INDEX_NOT_INT = WBServerBase + 1039;
  public final static int THEN_EXPECTED = WBServerBase + 1040;
  public final static int COMMA_OR_SEMIC_EXPECTED = WBServerBase + 1041;
  public final static int TOO_MANY_PARAMS = WBServerBase + 1042;
  public final static int DOT_EXPECTED = WBServerBase + 1043;
  public final static int NUMBER_TOO_BIG = WBServerBase + 1044;
  public final static int STATEMENT_EXPECTED = WBServerBase + 1045;
  public final static int TOO_MANY_ALLOC = WBServerBase + 1046;
  public final static int TOO_BIG_TO_BE_STAT = WBServerBase + 1047;
  public final static int BAD_TAIL = WBServerBase + 1048;
  public final static int ID_DECLARED_TWICE = WBServerBase + 1049;
  public final static int BAD_FUNCTION_TYPE = WBServerBase + 1050;
  public final static int CODE_GEN = WBServerBase + 1051;
  public final static int GARBAGE_AFTER_END = WBServerBase + 1052;
  public final static int NESTED_DB_ACCESS = WBServerBase + 1053;
  public final static int NO_LENGTH = WBServerBase + 1054;
  public final static int INDEX_MISSING = WBServerBase + 1055;
  public final static int NOT_STRUCTURED_TYPE = WBServerBase + 1056;
  public final static int VIEW_DOES_NOT_EXIST = WBServerBase + 1057;
  public final static int DEF_READ_ERROR = WBServerBase + 1058;
  /**
   * OUT_OF_MEMORY (1059) is distinct from OUT_OF_KERNEL_MEMORY (145) and OUT_OF_APPL_MEMORY (150).
   * Each must be tested separately.
   */
  public final static int OUT_OF_MEMORY = WBServerBase + 1059;
  public final static int TO_OR_DOWNTO_EXPECTED = WBServerBase + 1060;
  public final static int UNDEF_ATTRIBUTE = WBServerBase + 1061;
  public final static int FAKTOR_EXPECTED = WBServerBase + 1062;
  public final static int CURSOR_DOES_NOT_EXIST = WBServerBase + 1063;
  public final static int BAD_AGGREG = WBServerBase + 1064;
  public final static int BAD_TIME = WBServerBase + 1065;
  public final static int BAD_DATE = WBServerBase + 1066;
  public final static int BAD_DB_ASSGN = WBServerBase + 1067;
  public final static int NOT_VAR_LEN = WBServerBase + 1068;
  public final static int TABLE_DOES_NOT_EXIST = WBServerBase + 1069;
  public final static int UNDEF_ACTION = WBServerBase + 1070;
  public final static int BACKSLASH_EXPECTED = WBServerBase + 1071;
  public final static int UNTIL_EXPECTED = WBServerBase + 1072;
  public final static int DIFFERENT_PROJECT = WBServerBase + 1073;
  public final static int END_EXPECTED = WBServerBase + 1074;
  public final static int VIEW_COMP = WBServerBase + 1075;
  public final static int STRING_EXPECTED = WBServerBase + 1076;
  public final static int NOSPEC_ERROR = WBServerBase + 1077;
  public final static int INT_OUT_OF_BOUND = WBServerBase + 1078;
  public final static int TOO_COMPLEX_VIEW = WBServerBase + 1079;
  public final static int DEF_KEY_EXPECTED = WBServerBase + 1080;
  public final static int BAD_IDENT = WBServerBase + 1081;
  public final static int GROUP_ORDER = WBServerBase + 1082;
  public final static int TOO_MANY_ITEMS = WBServerBase + 1083;
  public final static int ITEM_EXPECTED = WBServerBase + 1084;
  public final static int BAD_CURSOR_DEF = WBServerBase + 1085;
  public final static int TOO_MANY_MENU_ITEMS = WBServerBase + 1086;
  public final static int INCLUDE_NOT_FOUND = WBServerBase + 1087;
  /**
   * The run skips 1088: INCLUDE_NOT_FOUND is 1087 and ID_DUPLICITY is 1089.
   */
  public final static int ID_DUPLICITY = WBServerBase + 1089;
  public final static int SEMICOLON_ELSE = WBServerBase + 1090;
  public final static int TOO_MANY_TABLE_ATTRS = WBServerBase + 1091;
  public final static int TOO_MANY_INDXS = WBServerBase + 1092;
  public final static int NO_ATTRS_DEFINED = WBServerBase + 1093;
  public final static int BRACE_NOT_ALLOWED = WBServerBase + 1094;
  /**
   * DUPLICATE_NAME (1095), ID_DUPLICITY (1089), NAME_DUPLICITY (1142) and DUPLICATE_ACTUAL_PARAM
   * (1171) are four different values. Matching one of them by getErrorCode() does not cover the
   * others.
   */
  public final static int DUPLICATE_NAME = WBServerBase + 1095;
  public final static int TOO_MANY_INDEX_PARTS = WBServerBase + 1096;
  public final static int BAD_TYPE_IN_INDEX = WBServerBase + 1097;
  public final static int INDEX_KEY_TOO_LONG = WBServerBase + 1098;
  public final static int BAD_TABLE_SYNTAX = WBServerBase + 1099;
  public final static int INDEX_TOO_COMPLEX = WBServerBase + 1100;
  public final static int TOO_MANY_CURS_TABLES = WBServerBase + 1101;
  public final static int FROM_OMITTED = WBServerBase + 1102;
  public final static int TABLE_NAME_EXPECTED = WBServerBase + 1103;
  /**
   * SQL_SYNTAX (1104) and GENERAL_SQL_SYNTAX (1111) are two separate values. A handler checking
   * for syntax problems by code has to list both.
   */
  public final static int SQL_SYNTAX = WBServerBase + 1104;
  public final static int BAD_SQL_PREDICATE = WBServerBase + 1105;
  public final static int SELECT_EXPECTED = WBServerBase + 1106;
  public final static int FROM_EXPECTED = WBServerBase + 1107;
  public final static int AGGR_IN_WHERE = WBServerBase + 1108;
  public final static int AGGR_NESTED = WBServerBase + 1109;
  public final static int ONLY_FOR_COUNT = WBServerBase + 1110;
  public final static int GENERAL_SQL_SYNTAX = WBServerBase + 1111;
  public final static int AND_EXPECTED = WBServerBase + 1112;
  public final static int OUTER_EXPECTED = WBServerBase + 1113;
  public final static int JOIN_EXPECTED = WBServerBase + 1114;
  public final static int ERROR_IN_FROM = WBServerBase + 1115;
  public final static int BY_EXPECTED = WBServerBase + 1116;
  public final static int UNKNOWN_TYPE_NAME = WBServerBase + 1117;
  public final static int GENERAL_TABDEF_ERROR = WBServerBase + 1118;
  public final static int KEY_EXPECTED = WBServerBase + 1119;
  public final static int CURSOR_STRUCTURE_UNKNOWN = WBServerBase + 1120;
  public final static int REFERENCES_EXPECTED = WBServerBase + 1121;
  public final static int ATTRIBUTE_NOT_FOUND = WBServerBase + 1122;
  public final static int PRECISION_EXPECTED = WBServerBase + 1123;
  public final static int NULL_EXPECTED = WBServerBase + 1124;
  public final static int NOT_AN_SQL_STATEMENT = WBServerBase + 1125;
  public final static int TO_EXPECTED = WBServerBase + 1126;
  public final static int ON_EXPECTED = WBServerBase + 1127;
  public final static int INTO_EXPECTED = WBServerBase + 1128;
  public final static int VALUES_EXPECTED = WBServerBase + 1129;
  public final static int BAD_AGGR_FNC_ARG_TYPE = WBServerBase + 1130;
  public final static int SET_EXPECTED = WBServerBase + 1131;
  public final static int CANNOT_DELETE_IN_THIS_VIEW = WBServerBase + 1132;
  public final static int CANNOT_UPDATE_IN_THIS_VIEW = WBServerBase + 1133;
  public final static int TOO_MANY_INSERT_VALUES = WBServerBase + 1134;
  public final static int SELECT_LISTS_NOT_COMPATIBLE = WBServerBase + 1135;
  public final static int SELECT_LISTS_TOO_MUCH_DIFFERENT = WBServerBase + 1136;
  public final static int BAD_NUMBER_IN_ORDER_BY = WBServerBase + 1137;
  public final static int AGGR_IN_ORDER = WBServerBase + 1138;
  public final static int UPDATE_EXPECTED = WBServerBase + 1139;
  public final static int CURSOR_NOT_UPDATABLE = WBServerBase + 1140;
  public final static int NO_PARENT_INDEX = WBServerBase + 1141;
  public final static int NAME_DUPLICITY = WBServerBase + 1142;
  public final static int TWO_PRIMARY_KEYS = WBServerBase + 1143;
  public final static int INDEX_EXPECTED = WBServerBase + 1144;
  public final static int AS_EXPECTED = WBServerBase + 1145;
  public final static int NO_READ_RIGHT = WBServerBase + 1146;
  public final static int NO_LOCAL_INDEX = WBServerBase + 1147;
  public final static int COMBO_SELECT = WBServerBase + 1148;
  /** Příliš mnoho kódu pro podprogram */
  public final static int SUBROUTINE_TOO_BIG = WBServerBase + 1149;
  public final static int CANNOT_INSERT_INTO_THIS_VIEW = WBServerBase + 1150;
  public final static int ERROR_IN_DEFAULT_VALUE = WBServerBase + 1151;
  public final static int NO_WRITE_RIGHT = WBServerBase + 1152;
  public final static int CURSOR_RECURSION = WBServerBase + 1153;
  public final static int BAD_CHAR_IN_HEX_LITERAL = WBServerBase + 1154;
  public final static int FORWARD_OPEN = WBServerBase + 1155;
  public final static int PTR_OPEN = WBServerBase + 1156;
  public final static int NO_COMMON_COLUMN_NAME = WBServerBase + 1157;
  public final static int NO_REFERENCE_PRIVILEDGE = WBServerBase + 1158;
  public final static int SUBQUERY_IN_AGGR = WBServerBase + 1159;
  public final static int IN_EXPECTED = WBServerBase + 1160;
  public final static int DATETIME_FIELD_EXPECTED = WBServerBase + 1161;
  public final static int BOOLEAN_CONSTANT_EXPECTED = WBServerBase + 1162;
  /** Dvojitá negace */
  public final static int NOT_NOT_ALLOWED = WBServerBase + 1163;
  public final static int NOT_SCALAR_SUBQ = WBServerBase + 1164;
  public final static int INVALID_IN_ATOMIC_BLOCK = WBServerBase + 1165;
  public final static int IF_EXPECTED = WBServerBase + 1166;
  public final static int LOOP_EXPECTED = WBServerBase + 1167;
  public final static int RETURNS_EXPECTED = WBServerBase + 1168;
  /** Byla očekávana klíč. slovo FUNCTION nebo PROCEDURE */
  public final static int PROCEDURE_EXPECTED = WBServerBase + 1169;
  public final static int KEYWORD_PARAM_EXPECTED = WBServerBase + 1170;
  /** Zdvojené mapování proměnné */
  public final static int DUPLICATE_ACTUAL_PARAM = WBServerBase + 1171;
  public final static int BAD_PARAMETER_MODE = WBServerBase + 1172;
  public final static int RETURN_OUTSIDE_FUNCTION = WBServerBase + 1173;
  public final static int CANNOT_CHANGE_CONSTANT = WBServerBase + 1174;
  public final static int CONSTANT_MUST_HAVE_VAL = WBServerBase + 1175;
  public final static int SQLSTATE_EXPECTED = WBServerBase + 1176;
  public final static int FOR_EXPECTED = WBServerBase + 1177;
  public final static int SQLSTATE_FORMAT = WBServerBase + 1178;
  public final static int FOUND_EXPECTED = WBServerBase + 1179;
  public final static int INTERNAL_COMP_ERROR = WBServerBase + 1180;
  public final static int BAD_INTO_OBJECT = WBServerBase + 1181;
  public final static int HANDLER_EXPECTED = WBServerBase + 1182;
  /** Příkazy REDO/UNDO nejsou povoleny v ATOMIC bloku */
  public final static int REDO_UNDO_ATOMIC = WBServerBase + 1183;
  public final static int REPEAT_EXPECTED = WBServerBase + 1184;
  public final static int WHILE_EXPECTED = WBServerBase + 1185;
  public final static int CURSOR_EXPECTED = WBServerBase + 1186;
  public final static int SAVEPOINT_EXPECTED = WBServerBase + 1187;
  public final static int CHAIN_EXPECTED = WBServerBase + 1188;
  public final static int TRANSACTION_EXPECTED = WBServerBase + 1189;
  public final static int DUPLICATE_SPECIFICATION = WBServerBase + 1190;
  public final static int SPECIF_CONFLICT = WBServerBase + 1191;
  public final static int CASE_EXPECTED = WBServerBase + 1192;
  public final static int FOR_CURSOR_INVALID = WBServerBase + 1193;
  public final static int CURSOR_IS_INSENSITIVE = WBServerBase + 1194;
  public final static int AGGR_NO_KONTEXT = WBServerBase + 1195;
  public final static int NAME_EXPECTED = WBServerBase + 1196;
  public final static int THIS_TYPE_NOT_ENABLED = WBServerBase + 1197;
  public final static int OBJECT_EXPECTED = WBServerBase + 1198;
  public final static int BEFORE_OR_AFTER_EXPECTED = WBServerBase + 1199;
  public final static int TRIGGER_EVENT_EXPECTED = WBServerBase + 1200;
  public final static int OLD_OR_NEW_EXPECTED = WBServerBase + 1201;
  /** Nejsou podporovány transientní tabulky */
  public final static int TRANSIENT_TABLES_NOT_SUPP = WBServerBase + 1202;
  public final static int EACH_EXPECTED = WBServerBase + 1203;
  public final static int ROW_OR_STAT_EXPECTED = WBServerBase + 1204;
  public final static int TRIGGER_EXPECTED = WBServerBase + 1205;
  public final static int BAD_TARGET = WBServerBase + 1206;
  public final static int FEATURE_NOT_SUPPORTED = WBServerBase + 1207;
  public final static int OTHER_COLS_NOT_ALLOWED = WBServerBase + 1208;
  public final static int ABSTRACT_CLASS_INSTANCE = WBServerBase + 1209;
  public final static int CANNOT_SET_PROJECT = WBServerBase + 1210;
  public final static int BAD_METHOD_OR_PROPERTY = WBServerBase + 1211;
  public final static int CONTROLS_NOT_KNOWN = WBServerBase + 1212;
  public final static int THISFORM_UNDEFINED = WBServerBase + 1213;
  public final static int UNDEFINED_DIRECTIVE = WBServerBase + 1214;
  public final static int EOF_IN_MACRO_EXPANSION = WBServerBase + 1215;
  public final static int UNEXPECTED_DIRECTIVE = WBServerBase + 1216;
  public final static int EOF_IN_CONDITIONAL = WBServerBase + 1217;
  public final static int APPL_IS_LOCKED = WBServerBase + 1218;
  public final static int TYPELIB_ERROR = WBServerBase + 1219;
  public final static int WITH_EXPECTED = WBServerBase + 1220;
  public final static int BAD_SEQUENCE_PARAMS = WBServerBase + 1221;
  public final static int INCOMPATIBLE_SYNTAX = WBServerBase + 1222;
  public final static int EMB_VAR_OR_DP_IN_PROC = WBServerBase + 1223;
  /**
   * CANNOT_CONTINUE_HND is 1224 and CANNOT_ON_GLOBAL_LEVEL below it is 1225, the highest value of
   * the zero-based groups. A new code here would normally take 1226.
   */
  public final static int CANNOT_CONTINUE_HND = WBServerBase + 1224;
  /** Prikaz podporovany pouze v proceduralnim bloku */
  public final static int CANNOT_ON_GLOBAL_LEVEL = WBServerBase + 1225;

  /**
   * Every driver-side code is computed from this base of 5000 plus an area offset. For example,
   * WBResultSetBase is 5000 + 1000 = 6000 and WBConnectionBase is 5000 + 3500 = 8500.
   */
  private final static int WBBase = 5000;
  /**
   * The result-set area starts at 6000, and its sub-bases sit 100 apart: forward-only at 6100,
   * insensitive at 6200, sensitive at 6300 and metadata at 6400. The directly numbered result-set
   * codes (6000–6007) must stay below 6100 to avoid overlapping them.
   */
  private final static int WBResultSetBase = WBBase +1000;
  private final static int WBForwardOnlyResultSetBase = WBResultSetBase + 100;
  private final static int WBInSensitiveResultSetBase = WBResultSetBase + 200;
  private final static int WBSensitiveResultSetBase = WBResultSetBase + 300;
  /**
   * The metadata sub-base is 6000 + 400 = 6400, the highest result-set sub-base. Its codes
   * 6400–6404 have room up to 6499, because WBRowBase starts only at 7000.
   */
  private final static int WBResultSetMetaDataBase = WBResultSetBase + 400;

  /**
   * The row area starts at 5000 + 2000 = 7000. Its only code, WB_BAD_ELEM_NUM, has that exact
   * value, which differs from the zero-based BAD_ELEM_NUM (130).
   */
  private final static int WBRowBase =  WBBase + 2000; 
  /**
   * The insert-row base is computed from WBBase, not from WBRowBase: 5000 + 4100 = 9100. That
   * places it after WBSQLUtilsBase (8800) rather than near 7000. WBVirtualRowBase at 9150 leaves
   * 50 values for insert-row codes.
   */
  private final static int WBInsertRowBase = WBBase + 4100;
  private final static int WBVirtualRowBase = WBBase + 4150;

  /**
   * Data conversion codes start at 5000 + 2500 = 7500. That is between the row area (7000) and the
   * statement area (8000), so up to 500 row codes fit before this base.
   */
  private final static int WBDataBase =  WBBase + 2500;

  /**
   * The statement area is 8000, and its subtypes follow at 100-value steps: prepared at 8100 and
   * callable at 8200. Plain statement codes (8000–8005) must stay below 8100.
   */
  private final static int WBStatementBase = WBBase + 3000; 
  private final static int WBPreparedStatementBase = WBBase + 3100;
  private final static int WBCallableStatementBase = WBBase + 3200;

  /**
   * Connection codes start at 8500 and database metadata codes at 8600, leaving 100 values for
   * connection codes. WBDatabaseMetaData lacks the Base suffix but serves as a base in the same
   * way.
   */
  private final static int WBConnectionBase = WBBase + 3500;
  private final static int WBDatabaseMetaData = WBBase + 3600;

  /**
   * The utility area is 5000 + 3800 = 8800, between database metadata (8600) and insert-row
   * (9100).
   */
  private final static int WBSQLUtilsBase = WBBase + 3800;

  //------WBBase
  /** Unidentified error */
  public final static int WB_ERROR = WBBase + 0;
  /**
   * The general driver codes run 5000–5014. The block can grow up to 5999 before reaching
   * WBResultSetBase (6000).
   */
  public final static int WB_INVALID_PARAMETER = WBBase + 1;//"WB_INVALID_PARAMETER"
  public final static int WB_NOT_IMPLEMENTED = WBBase + 2;//"WB_NOT_IMPLEMENTED"
  public final static int WB_INVALID_URL = WBBase + 3;//"WB_INVALID_URL"
  public final static int WB_UNSUPORTED_ACTION = WBBase + 4;//"WB_UNSUPORTED_ACTION"
  public final static int WB_UNSUPORTED_ENCODING = WBBase + 5;//"WB_UNSUPORTED_ENCODING"
  /**
   * WB_STRING_TOO_LONG is 5006, not the zero-based STRING_TOO_LONG (1005). Which one an exception
   * carries depends on the code passed to its constructor.
   */
  public final static int WB_STRING_TOO_LONG = WBBase + 6;//"WB_STRING_TOO_LONG"
  public final static int WB_IO_ERROR = WBBase + 7;//"WB_IO_ERROR"
  public final static int WB_UNKNOW_ATRIBUT_TYPE = WBBase + 8;//"WB_UNKNOWN_ATRIBUT_TYPE"

  public final static int WB_VARIABLE_TYPE = WBBase + 9;//"WB_VARIABLE_TYPE"
  public final static int WB_PULL_PARAM_OUT_OF_BOUNDS = WBBase + 10;//"WB_PULL_PARAM_OUT_OF_BOUNDS"
  public final static int WB_DATA_NOTCLONEABLE = WBBase + 11;//"WB_DATA_NOTCLONEABLE"
  public final static int WB_JDBC_TYPE_NOT_SUPPORTED = WBBase + 12;//"WB_JDBC_TYPE_NOT_SUPPORTED"
  public final static int WB_CAN_NOT_CREATE_WBDATA = WBBase + 13; 
  /**
   * WB_INTERNAL_ERROR (5014) is the highest general driver code. The next free value in this block
   * is 5015.
   */
  public final static int WB_INTERNAL_ERROR = WBBase + 14; 

  //------WBConnectionBase
  public final static int WB_CONNECTION_CLOSED = WBConnectionBase + 0;//"WB_CONNECTION_CLOSED"
  /**
   * The connection codes run from WB_CONNECTION_CLOSED (8500) to WB_OPERATION_CANCELED (8505), all
   * below the metadata base at 8600.
   */
  public final static int WB_UNKNOWN_HOST = WBConnectionBase + 1;//"WB_UNKNOWN_HOST"
  public final static int WB_NOT_ALLOWED = WBConnectionBase + 2;//"WB_NOT_ALLOWED"
  public final static int WB_CAN_NOT_CONNECT = WBConnectionBase + 3;//"WB_CAN_NOT_CONNECT"
  public final static int WB_OPERATION_TIMEOUT = WBConnectionBase + 4;//"WB_OPERATION_TIMEOUT"
  public final static int WB_OPERATION_CANCELED = WBConnectionBase + 5;//"WB_OPERATION CANCELED"

  //-----WBResultSetBase
  public final static int WB_BAD_ELEM_NAME = WBResultSetBase +0;//"WB_BAD_ELEM_NAME"
  /**
   * WB_BAD_FETCH_COMBINATION is 6000 + 1 = 6001. It is separate from the statement-level fetch
   * codes at 8000 and 8001.
   */
  public final static int WB_BAD_FETCH_COMBINATION = WBResultSetBase +1;//"WB_BAD_FETCH_COMBINATION"
  public final static int WB_BAD_FETCHSIZE = WBResultSetBase +2;//"WB_BAD_FETCHSIZE"
  public final static int WB_READ_ONLY_RS = WBResultSetBase +3;//"WB_READ_ONLY_RS"

  public final static int WB_INSERT_ROW = WBResultSetBase +4;//"WB_INSERT_ROW"
  /**
   * WB_OUT_OF_TABLE is 6005, while the zero-based OUT_OF_TABLE is 131. A check written against one
   * does not catch the other.
   */
  public final static int WB_OUT_OF_TABLE = WBResultSetBase + 5;//"WB_OUT_OF_TABLE"
  public final static int WB_CURSOR_CLOSED = WBResultSetBase + 6;
  /**
   * WB_UNKNOWN_RS_TYPE (6007) is the last direct result-set code. Adding past 6099 would run into
   * WB_INVALID_MOVEMENT at 6100.
   */
  public final static int WB_UNKNOWN_RS_TYPE = WBResultSetBase + 7;

  //-----WBForwardOnlyResultSet (read only ResultSet)
  public final static int WB_INVALID_MOVEMENT = WBForwardOnlyResultSetBase + 0;//"WB_INVALID_MOVEMENT"

  //-----WBResultSetMetaDataBase
  public final static int WB_COLUMN_BAD_NUMBER = WBResultSetMetaDataBase + 0;
  /**
   * The metadata codes count up from WB_COLUMN_BAD_NUMBER (6400), so WB_PRECISION_BAD_TYPE is 6401
   * and WB_SIGNED_BAD_TYPE below is 6404.
   */
  public final static int WB_PRECISION_BAD_TYPE = WBResultSetMetaDataBase + 1;
  public final static int WB_SCALE_BAD_TYPE = WBResultSetMetaDataBase + 2;
  public final static int WB_CASESENS_BAD_TYPE = WBResultSetMetaDataBase + 3;
  public final static int WB_SIGNED_BAD_TYPE = WBResultSetMetaDataBase + 4;

  //-----WBRowBase
  public final static int WB_BAD_ELEM_NUM  = WBRowBase +0;//"WB_BAD_ELEM_NUM"

  //-----WBInsertRowBase
  public final static int WB_VALUE_NOT_SET  = WBInsertRowBase +0;//"WB_VALUE_NOT_SET"

  //-----WBVirtualRowBase
  public final static int WB_SPECIAL_ROW  = WBVirtualRowBase +0;//"WB_SPECIALROW"

  //-----WBDataBase
  public final static int WB_BAD_CONVERSION = WBDataBase +0;//"WB_BAD_CONVERSION"
  /**
   * WB_NUMBER_FORMAT_EXCEPTION is 7500 + 1 = 7501. It is an int code carried inside this
   * SQLException and has no relation to Java's NumberFormatException type.
   */
  public final static int WB_NUMBER_FORMAT_EXCEPTION = WBDataBase +1;//"WB_NUMBER_FORMAT_EXCEPTION"
  public final static int WB_RESERVED_VALUE = WBDataBase + 2;//"WB_RESERVED_VALUE"
  public final static int WB_INVALID_DATE_FORMAT = WBDataBase + 3;//"WB_INVALID_DATE_FORMAT"
  public final static int WB_INVALID_TIME_FORMAT = WBDataBase + 4;//"WB_INVALID_TIME_FORMAT"
  public final static int WB_INVALID_TIMESTAMP_FORMAT = WBDataBase + 5;//"WB_INVALID_TIMESTAMP_FORMAT"
  public final static int WB_NOT_INITIALIZED = WBDataBase + 6;//"WB_NOT_INITIALIZED"
  /**
   * WB_STR_OVERFLOW (7507) is the last data code. The data block can extend to 7999 before
   * reaching the statement base.
   */
  public final static int WB_STR_OVERFLOW = WBDataBase + 7;//"WB_STRING_OVERFLOW"

  //-----WBStatementBase
  public final static int WB_UNKNOWN_FETCH_DIRECTION = WBStatementBase + 0;// "WB_UNKNOWN_FETCH_DIRECTION"
  /**
   * The statement codes count up from 8000 to WB_NO_RESULT_SET at 8005. WB_NO_RESULT_SETS (8004)
   * and WB_NO_RESULT_SET (8005) are distinct values.
   */
  public final static int WB_FETCH_SIZE_OUT_OF_BOUNDS = WBStatementBase + 1;//"WB_FETCH_SIZE_OUT_OF_BOUNDS"
  public final static int WB_BAD_MAX_FIELD_SIZE = WBStatementBase + 2;//"WB_BAD_MAX_FIELD_SIZE"
  public final static int WB_BAD_MAX_ROWS = WBStatementBase + 3;//"WB_BAD_MAX_ROWS"
  public final static int WB_NO_RESULT_SETS = WBStatementBase + 4;//"WB_NO_RESULT_SETS"
  public final static int WB_NO_RESULT_SET = WBStatementBase + 5;//"WB_NO_RESULT_SET"

  //-----WBPreparedStatementBase
  public final static int WB_EMPTY_PARAMETERS = WBPreparedStatementBase + 0;//"WB_EMPTY_PARAMETERS"

  //-----WBCallableStatementBase
  public final static int WB_PARAMETR_BIG = WBCallableStatementBase + 0;//"WB_PARAMETR_BIG"

  //-----WBSQLUtilsBase
  public final static int WB_FUNCTION_NOT_SUPPORTED = WBSQLUtilsBase + 0;
  /**
   * The utility codes are 8800, 8801 and 8802, counted from WBSQLUtilsBase.
   */
  public final static int WB_INVALID_FUNCTION = WBSQLUtilsBase + 1;
  public final static int WB_SQL_ESCAPE = WBSQLUtilsBase + 2;

  //-----WBDatabaseMetaData
  public final static int WB_BAD_TABLE_TYPES = WBDatabaseMetaData + 0;//"WB_BAD_TABLE_TYPES"

  /**
   * Calls WBSQLExceptionString.getStrings(WB_ERROR) twice, once for the reason and once for the
   * SQLState, and records 5000 as the vendor code. The lookup must succeed for WB_ERROR, or
   * constructing the exception itself fails before any SQLException exists.
   */
  public WBSQLException() 
  { super(WBSQLExceptionString.getStrings(WB_ERROR).getReason(),
          WBSQLExceptionString.getStrings(WB_ERROR).getSQLState()
          ,WB_ERROR);
  }

  /**
   * Passes all three values straight to SQLException without any table lookup. The caller's reason
   * and SQLState are used as given, and vendorCode need not be one of the constants above.
   */
  public WBSQLException(String reason, String sqlState, int vendorCode)
  {
    super(reason, sqlState, vendorCode);
  }

  /**
   * Records WB_ERROR (5000) as the vendor code and passes an empty string as the SQLState instead
   * of looking one up. getErrorCode() therefore returns 5000 whatever the reason text describes.
   */
  public WBSQLException(String aReason) 
  { super(aReason, "", WB_ERROR); }

  /**
   * Like the one-argument form, this always reports vendor code 5000. The only difference is that
   * the caller's SQLState replaces the empty one.
   */
  public WBSQLException(String aReason, String aSqlState) 
  { super(aReason, aSqlState, WB_ERROR); }

  /**
   * Takes both texts from the table entry for vendorCode, calling getStrings twice, and keeps the
   * code as the error code. For example, new WBSQLException(WB_CONNECTION_CLOSED) looks up entry
   * 8500, and getErrorCode() then returns 8500.
   */
  public WBSQLException(int vendorCode) 
  {super(WBSQLExceptionString.getStrings(vendorCode).getReason() , 
           WBSQLExceptionString.getStrings(vendorCode).getSQLState(), vendorCode);}

}
