/*
 * Turns a single char into an integer glyph code through one switch, and returns 0 for any
 * character the switch does not list. The method keeps no state and reads only its argument, so
 * calls do not depend on each other or on their order. Letters, digits and some ASCII symbols are
 * written as char literals. The other entries are numeric code points, which the switch compares
 * with the char's UTF-16 value.
 */
package net.welnovel.game.charset;

/**
 * Maps single characters to their glyph codes in the font sheet. Codes are
 * unique and run from 1 to 222. Any character not listed, including space and
 * lowercase-insensitive variants, yields 0, so callers can treat 0 as "unsupported".
 */
public class CharCodeTable {
	/**
	 * Each listed character lands in exactly one case, which sets code and breaks out. No case
	 * falls through into the next, so every listed character gets exactly one value. The argument
	 * is a single UTF-16 unit, so a character outside the Basic Multilingual Plane arrives as a
	 * surrogate half, and no case matches it.
	 */
	public static int charToCode(char c) {
		// This is the default for unmatched input. Space, tab and every other character without a
		// case keep this 0, and the method returns it unchanged.
		int code = 0;
		switch (c) {
		// Uppercase letters take codes 1 to 26 in alphabet order, so code = c - 'A' + 1. For
		// example, 'D' gives 4 and 'Z' gives 26.
		case 'A':
			code = 1;
			break;
		case 'B':
			code = 2;
			break;
		case 'C':
			code = 3;
			break;
		case 'D':
			code = 4;
			break;
		case 'E':
			code = 5;
			break;
		case 'F':
			code = 6;
			break;
		case 'G':
			code = 7;
			break;
		case 'H':
			code = 8;
			break;
		case 'I':
			code = 9;
			break;
		case 'J':
			code = 10;
			break;
		case 'K':
			code = 11;
			break;
		case 'L':
			code = 12;
			break;
		case 'M':
			code = 13;
			break;
		case 'N':
			code = 14;
			break;
		case 'O':
			code = 15;
			break;
		case 'P':
			code = 16;
			break;
		case 'Q':
			code = 17;
			break;
		case 'R':
			code = 18;
			break;
		case 'S':
			code = 19;
			break;
		case 'T':
			code = 20;
			break;
		case 'U':
			code = 21;
			break;
		case 'V':
			code = 22;
			break;
		case 'W':
			code = 23;
			break;
		case 'X':
			code = 24;
			break;
		case 'Y':
			code = 25;
			break;
		case 'Z':
			code = 26;
			break;
		// Lowercase letters start at 27, right after the uppercase block, so code = c - 'a' + 27.
		// For example, 'a' gives 27 and 'e' gives 31. The two cases of one letter always differ by
		// 26.
		case 'a':
			code = 27;
			break;
		case 'b':
			code = 28;
			break;
		case 'c':
			code = 29;
			break;
		case 'd':
			code = 30;
			break;
		case 'e':
			code = 31;
			break;
		case 'f':
			code = 32;
			break;
		case 'g':
			code = 33;
			break;
		case 'h':
			code = 34;
			break;
		case 'i':
			code = 35;
			break;
		case 'j':
			code = 36;
			break;
		case 'k':
			code = 37;
			break;
		case 'l':
			code = 38;
			break;
		case 'm':
			code = 39;
			break;
		case 'n':
			code = 40;
			break;
		case 'o':
			code = 41;
			break;
		case 'p':
			code = 42;
			break;
		case 'q':
			code = 43;
			break;
		case 'r':
			code = 44;
			break;
		case 's':
			code = 45;
			break;
		case 't':
			code = 46;
			break;
		case 'u':
			code = 47;
			break;
		case 'v':
			code = 48;
			break;
		case 'w':
			code = 49;
			break;
		case 'x':
			code = 50;
			break;
		case 'y':
			code = 51;
			break;
		case 'z':
			code = 52;
			break;
		// Digits follow at 53 to 62, so code = c - '0' + 53. For example, '7' gives 60.
		case '0':
			code = 53;
			break;
		case '1':
			code = 54;
			break;
		case '2':
			code = 55;
			break;
		case '3':
			code = 56;
			break;
		case '4':
			code = 57;
			break;
		case '5':
			code = 58;
			break;
		case '6':
			code = 59;
			break;
		case '7':
			code = 60;
			break;
		case '8':
			code = 61;
			break;
		case '9':
			code = 62;
			break;
		// The position of a case does not set its value. '@' is listed before '!' but gets 64,
		// while '!' gets 63.
		case '@':
			code = 64;
			break;
		case '!':
			code = 63;
			break;
		case '#':
			code = 65;
			break;
		case '$':
			code = 66;
			break;
		case '%':
			code = 67;
			break;
		case '&':
			code = 68;
			break;
		case '*':
			code = 69;
			break;
		case '(':
			code = 70;
			break;
		case ')':
			code = 71;
			break;
		case '-':
			code = 72;
			break;
		case '+':
			code = 73;
			break;
		case '=':
			code = 74;
			break;
		case '{':
			code = 75;
			break;
		case '}':
			code = 76;
			break;
		case '[':
			code = 77;
			break;
		case ']':
			code = 78;
			break;
		// Only the ASCII symbols in this run are mapped. Others such as '?', '/', ':' or quotes
		// fall through to the default 0.
		case '.':
			code = 79;
			break;
		case ',':
			code = 80;
			break;
		case '<':
			code = 81;
			break;
		case '>':
			code = 82;
			break;
		// From here on the cases are integer constants, and each one must fit in a char for the
		// switch to compile. A base letter followed by a separate combining mark arrives as two
		// chars, and each is looked up on its own.
		case 273:
			code = 83;
			break;
		case 272:
			code = 84;
			break;
		case 191:
			code = 85;
			break;
		case 161:
			code = 86;
			break;
		case 193:
			code = 87;
			break;
		case 192:
			code = 88;
			break;
		case 7842:
			code = 89;
			break;
		case 195:
			code = 90;
			break;
		case 7840:
			code = 91;
			break;
		case 258:
			code = 92;
			break;
		case 7854:
			code = 93;
			break;
		case 7856:
			code = 94;
			break;
		case 7858:
			code = 95;
			break;
		case 7860:
			code = 96;
			break;
		case 7862:
			code = 97;
			break;
		case 194:
			code = 98;
			break;
		case 7844:
			code = 99;
			break;
		case 7846:
			code = 100;
			break;
		case 7848:
			code = 101;
			break;
		case 7850:
			code = 102;
			break;
		case 7852:
			code = 103;
			break;
		case 201:
			code = 104;
			break;
		case 200:
			code = 105;
			break;
		case 7866:
			code = 106;
			break;
		case 7868:
			code = 107;
			break;
		case 7864:
			code = 108;
			break;
		case 202:
			code = 109;
			break;
		case 7870:
			code = 110;
			break;
		case 7872:
			code = 111;
			break;
		case 7874:
			code = 112;
			break;
		case 7876:
			code = 113;
			break;
		case 7878:
			code = 114;
			break;
		case 205:
			code = 115;
			break;
		case 204:
			code = 116;
			break;
		case 7880:
			code = 117;
			break;
		case 296:
			code = 118;
			break;
		case 7882:
			code = 119;
			break;
		case 211:
			code = 120;
			break;
		case 210:
			code = 121;
			break;
		case 7886:
			code = 122;
			break;
		case 213:
			code = 123;
			break;
		case 7884:
			code = 124;
			break;
		case 212:
			code = 125;
			break;
		case 7888:
			code = 126;
			break;
		case 7890:
			code = 127;
			break;
		case 7892:
			code = 128;
			break;
		case 7894:
			code = 129;
			break;
		case 7896:
			code = 130;
			break;
		case 416:
			code = 131;
			break;
		case 7898:
			code = 132;
			break;
		case 7900:
			code = 133;
			break;
		case 7902:
			code = 134;
			break;
		case 7904:
			code = 135;
			break;
		case 7906:
			code = 136;
			break;
		case 218:
			code = 137;
			break;
		case 217:
			code = 138;
			break;
		case 7910:
			code = 139;
			break;
		case 360:
			code = 140;
			break;
		case 7908:
			code = 141;
			break;
		case 431:
			code = 142;
			break;
		case 7912:
			code = 143;
			break;
		case 7914:
			code = 144;
			break;
		case 7916:
			code = 145;
			break;
		case 7918:
			code = 146;
			break;
		case 7920:
			code = 147;
			break;
		case 221:
			code = 148;
			break;
		case 7922:
			code = 149;
			break;
		case 7926:
			code = 150;
			break;
		case 7928:
			code = 151;
			break;
		case 7924:
			code = 152;
			break;
		// This second numeric block, starting at 153, follows the same layout as the block
		// starting at 87, so the codes pair up at an offset of 66. For example, 87 pairs with 153
		// and 152 pairs with 218. In every pair, the two code points differ by 1 or by 32.
		case 225:
			code = 153;
			break;
		case 224:
			code = 154;
			break;
		case 7843:
			code = 155;
			break;
		case 227:
			code = 156;
			break;
		case 7841:
			code = 157;
			break;
		case 259:
			code = 158;
			break;
		case 7855:
			code = 159;
			break;
		case 7857:
			code = 160;
			break;
		case 7859:
			code = 161;
			break;
		case 7861:
			code = 162;
			break;
		case 7863:
			code = 163;
			break;
		case 226:
			code = 164;
			break;
		case 7845:
			code = 165;
			break;
		case 7847:
			code = 166;
			break;
		case 7849:
			code = 167;
			break;
		case 7851:
			code = 168;
			break;
		case 7853:
			code = 169;
			break;
		case 233:
			code = 170;
			break;
		case 232:
			code = 171;
			break;
		case 7867:
			code = 172;
			break;
		case 7869:
			code = 173;
			break;
		case 7865:
			code = 174;
			break;
		case 234:
			code = 175;
			break;
		case 7871:
			code = 176;
			break;
		case 7873:
			code = 177;
			break;
		case 7875:
			code = 178;
			break;
		case 7877:
			code = 179;
			break;
		case 7879:
			code = 180;
			break;
		case 237:
			code = 181;
			break;
		case 236:
			code = 182;
			break;
		case 7881:
			code = 183;
			break;
		case 297:
			code = 184;
			break;
		case 7883:
			code = 185;
			break;
		case 243:
			code = 186;
			break;
		case 242:
			code = 187;
			break;
		case 7887:
			code = 188;
			break;
		case 245:
			code = 189;
			break;
		case 7885:
			code = 190;
			break;
		case 244:
			code = 191;
			break;
		case 7889:
			code = 192;
			break;
		case 7891:
			code = 193;
			break;
		case 7893:
			code = 194;
			break;
		case 7895:
			code = 195;
			break;
		case 7897:
			code = 196;
			break;
		case 417:
			code = 197;
			break;
		case 7899:
			code = 198;
			break;
		case 7901:
			code = 199;
			break;
		case 7903:
			code = 200;
			break;
		case 7905:
			code = 201;
			break;
		case 7907:
			code = 202;
			break;
		case 250:
			code = 203;
			break;
		case 249:
			code = 204;
			break;
		case 7911:
			code = 205;
			break;
		case 361:
			code = 206;
			break;
		case 7909:
			code = 207;
			break;
		case 432:
			code = 208;
			break;
		case 7913:
			code = 209;
			break;
		case 7915:
			code = 210;
			break;
		case 7917:
			code = 211;
			break;
		case 7919:
			code = 212;
			break;
		case 7921:
			code = 213;
			break;
		case 253:
			code = 214;
			break;
		case 7923:
			code = 215;
			break;
		case 7927:
			code = 216;
			break;
		case 7929:
			code = 217;
			break;
		case 7925:
			code = 218;
			break;
		// These last four entries sit outside the paired blocks. The final two are listed with
		// their values reversed, 222 before 221.
		case 220:
			code = 219;
			break;
		case 209:
			code = 220;
			break;
		case 241:
			code = 222;
			break;
		case 252:
			code = 221;
			break;
		}
		// The result is either 0 or an assigned code from 1 to 222. Since no case assigns 0, a 0
		// result always means the character had no case.
		return code;
	}
}
