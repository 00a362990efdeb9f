/*
 * Holds two kinds of public static data: int arrays of resource attribute ids, and int constants
 * that each give a zero-based position inside some array. A reader pairs an array with a constant
 * and reads array[constant] to pick out one id. Nothing in the class records which constant goes
 * with which array, so only the callers keep that pairing, and a constant is valid only against an
 * array with more entries than its value. Every array lists its values in ascending order. The
 * fields are neither final nor private, so any code can reassign a constant or an array, or change
 * an element, and every later reader sees the change.
 */
package app.resources2;

/**
 * Styleable attribute id arrays and the index constants that locate single attributes inside them.
 */
public abstract class ResourceIds {
    /**
     * This is the first of the position constants, all of which lie between 0 and 64. Because the
     * field is a static but not final, it is not a compile-time constant: callers read its current
     * value at run time instead of having the number copied into their own code. Assigning a new
     * value here therefore changes what every later read returns.
     */
    public static int attrIndex1 = 10;
    public static int attrIndex2 = 5;
    public static int attrIndex3 = 2;
    public static int attrIndex4 = 1;
    public static int attrIndex5 = 9;
    /**
     * A position of 45 or more needs an array of at least 46 entries. Only six arrays here have
     * more than 42 entries: styleableAttrs18, 35, 36, 38, 61 and 123. Read against any shorter
     * array, this value throws ArrayIndexOutOfBoundsException.
     */
    public static int attrIndex6 = 45;
    public static int attrIndex7 = 11;
    public static int attrIndex8 = 6;
    public static int attrIndex9 = 2;
    public static int attrIndex10 = 10;
    public static int attrIndex11 = 46;
    public static int attrIndex12 = 12;
    public static int attrIndex13 = 7;
    /**
     * Zero is the first position and is valid for every array except styleableAttrs4, which is
     * empty. Many constants hold 0 because each one counts from the start of the array it is used
     * with.
     */
    public static int attrIndex14 = 0;
    public static int attrIndex15 = 3;
    public static int attrIndex16 = 12;
    public static int attrIndex17 = 47;
    public static int attrIndex18 = 13;
    public static int attrIndex19 = 8;
    /**
     * Equal values in different constants give the same position, but they select different ids
     * when paired with different arrays. For example, 1 picks 2130968668 from styleableAttrs1 but
     * 2130969133 from styleableAttrs6.
     */
    public static int attrIndex20 = 1;
    public static int attrIndex21 = 4;
    public static int attrIndex22 = 14;
    public static int attrIndex23 = 48;
    public static int attrIndex24 = 0;
    public static int attrIndex25 = 14;
    public static int attrIndex26 = 9;
    public static int attrIndex27 = 2;
    public static int attrIndex28 = 0;
    public static int attrIndex29 = 5;
    public static int attrIndex30 = 49;
    public static int attrIndex31 = 1;
    public static int attrIndex32 = 15;
    public static int attrIndex33 = 10;
    public static int attrIndex34 = 6;
    public static int attrIndex35 = 0;
    public static int attrIndex36 = 50;
    public static int attrIndex37 = 2;
    public static int attrIndex38 = 16;
    public static int attrIndex39 = 11;
    public static int attrIndex40 = 0;
    public static int attrIndex41 = 7;
    public static int attrIndex42 = 51;
    public static int attrIndex43 = 3;
    public static int attrIndex44 = 17;
    public static int attrIndex45 = 12;
    public static int attrIndex46 = 1;
    public static int attrIndex47 = 0;
    public static int attrIndex48 = 0;
    public static int attrIndex49 = 52;
    public static int attrIndex50 = 4;
    public static int attrIndex51 = 18;
    public static int attrIndex52 = 13;
    public static int attrIndex53 = 1;
    public static int attrIndex54 = 1;
    public static int attrIndex55 = 53;
    public static int attrIndex56 = 5;
    public static int attrIndex57 = 19;
    public static int attrIndex58 = 14;
    public static int attrIndex59 = 0;
    public static int attrIndex60 = 2;
    public static int attrIndex61 = 2;
    public static int attrIndex62 = 54;
    public static int attrIndex63 = 6;
    public static int attrIndex64 = 20;
    public static int attrIndex65 = 0;
    public static int attrIndex66 = 15;
    public static int attrIndex67 = 1;
    public static int attrIndex68 = 3;
    public static int attrIndex69 = 3;
    public static int attrIndex70 = 57;
    public static int attrIndex71 = 7;
    public static int attrIndex72 = 21;
    public static int attrIndex73 = 1;
    public static int attrIndex74 = 16;
    public static int attrIndex75 = 2;
    public static int attrIndex76 = 4;
    public static int attrIndex77 = 4;
    public static int attrIndex78 = 58;
    public static int attrIndex79 = 8;
    public static int attrIndex80 = 22;
    public static int attrIndex81 = 19;
    public static int attrIndex82 = 5;
    public static int attrIndex83 = 5;
    public static int attrIndex84 = 59;
    public static int attrIndex85 = 9;
    public static int attrIndex86 = 23;
    public static int attrIndex87 = 20;
    public static int attrIndex88 = 6;
    public static int attrIndex89 = 6;
    public static int attrIndex90 = 60;
    public static int attrIndex91 = 10;
    public static int attrIndex92 = 24;
    /**
     * Any constant of 0 or 1 also fits the two-entry arrays such as styleableAttrs6, 9 and 22. Any
     * value of 2 or more would fall outside those arrays.
     */
    public static int attrIndex93 = 0;
    public static int attrIndex94 = 7;
    public static int attrIndex95 = 7;
    public static int attrIndex96 = 61;
    public static int attrIndex97 = 11;
    public static int attrIndex98 = 25;
    public static int attrIndex99 = 0;
    public static int attrIndex100 = 8;
    public static int attrIndex101 = 8;
    public static int attrIndex102 = 62;
    public static int attrIndex103 = 26;
    public static int attrIndex104 = 0;
    public static int attrIndex105 = 1;
    public static int attrIndex106 = 9;
    public static int attrIndex107 = 0;
    public static int attrIndex108 = 9;
    public static int attrIndex109 = 63;
    public static int attrIndex110 = 27;
    public static int attrIndex111 = 1;
    public static int attrIndex112 = 2;
    public static int attrIndex113 = 1;
    public static int attrIndex114 = 10;
    /**
     * At 64 this is the largest position any constant holds. styleableAttrs123 has exactly 65
     * entries, so 64 is its last valid slot, while the longer arrays 18, 35, 36, 38 and 61 have
     * room beyond it.
     */
    public static int attrIndex115 = 64;
    public static int attrIndex116 = 28;
    public static int attrIndex117 = 0;
    public static int attrIndex118 = 2;
    public static int attrIndex119 = 11;
    public static int attrIndex120 = 0;
    public static int attrIndex121 = 29;
    public static int attrIndex122 = 1;
    public static int attrIndex123 = 1;
    public static int attrIndex124 = 3;
    public static int attrIndex125 = 12;
    public static int attrIndex126 = 0;
    public static int attrIndex127 = 1;
    public static int attrIndex128 = 30;
    public static int attrIndex129 = 2;
    public static int attrIndex130 = 2;
    public static int attrIndex131 = 4;
    public static int attrIndex132 = 13;
    public static int attrIndex133 = 1;
    public static int attrIndex134 = 31;
    public static int attrIndex135 = 0;
    public static int attrIndex136 = 3;
    public static int attrIndex137 = 3;
    public static int attrIndex138 = 5;
    public static int attrIndex139 = 14;
    public static int attrIndex140 = 2;
    public static int attrIndex141 = 0;
    public static int attrIndex142 = 32;
    public static int attrIndex143 = 1;
    public static int attrIndex144 = 4;
    public static int attrIndex145 = 0;
    public static int attrIndex146 = 4;
    public static int attrIndex147 = 6;
    public static int attrIndex148 = 15;
    public static int attrIndex149 = 1;
    public static int attrIndex150 = 33;
    public static int attrIndex151 = 2;
    public static int attrIndex152 = 6;
    public static int attrIndex153 = 1;
    public static int attrIndex154 = 5;
    public static int attrIndex155 = 7;
    public static int attrIndex156 = 16;
    public static int attrIndex157 = 2;
    public static int attrIndex158 = 34;
    public static int attrIndex159 = 7;
    public static int attrIndex160 = 2;
    public static int attrIndex161 = 6;
    public static int attrIndex162 = 8;
    public static int attrIndex163 = 17;
    public static int attrIndex164 = 0;
    public static int attrIndex165 = 3;
    public static int attrIndex166 = 35;
    public static int attrIndex167 = 8;
    public static int attrIndex168 = 3;
    public static int attrIndex169 = 9;
    public static int attrIndex170 = 9;
    public static int attrIndex171 = 18;
    public static int attrIndex172 = 1;
    public static int attrIndex173 = 4;
    public static int attrIndex174 = 36;
    public static int attrIndex175 = 9;
    public static int attrIndex176 = 4;
    public static int attrIndex177 = 10;
    public static int attrIndex178 = 10;
    public static int attrIndex179 = 19;
    public static int attrIndex180 = 2;
    public static int attrIndex181 = 5;
    public static int attrIndex182 = 37;
    public static int attrIndex183 = 11;
    public static int attrIndex184 = 20;
    public static int attrIndex185 = 3;
    public static int attrIndex186 = 6;
    public static int attrIndex187 = 39;
    public static int attrIndex188 = 0;
    public static int attrIndex189 = 0;
    public static int attrIndex190 = 0;
    public static int attrIndex191 = 12;
    public static int attrIndex192 = 21;
    public static int attrIndex193 = 4;
    public static int attrIndex194 = 7;
    public static int attrIndex195 = 40;
    public static int attrIndex196 = 1;
    public static int attrIndex197 = 1;
    public static int attrIndex198 = 2;
    public static int attrIndex199 = 13;
    public static int attrIndex200 = 22;
    public static int attrIndex201 = 5;
    public static int attrIndex202 = 8;
    public static int attrIndex203 = 41;
    public static int attrIndex204 = 2;
    public static int attrIndex205 = 2;
    public static int attrIndex206 = 3;
    public static int attrIndex207 = 14;
    public static int attrIndex208 = 23;
    public static int attrIndex209 = 6;
    public static int attrIndex210 = 9;
    public static int attrIndex211 = 3;
    public static int attrIndex212 = 3;
    public static int attrIndex213 = 4;
    public static int attrIndex214 = 15;
    public static int attrIndex215 = 24;
    public static int attrIndex216 = 7;
    public static int attrIndex217 = 10;
    public static int attrIndex218 = 0;
    public static int attrIndex219 = 4;
    public static int attrIndex220 = 4;
    public static int attrIndex221 = 5;
    public static int attrIndex222 = 16;
    /**
     * A position of 25 needs at least 26 entries. Only eleven arrays qualify: styleableAttrs1, 18,
     * 26, 35, 36, 38, 61, 94, 120, 123 and 125. styleableAttrs120, with exactly 26 entries, ends
     * at this position.
     */
    public static int attrIndex223 = 25;
    public static int attrIndex224 = 11;
    public static int attrIndex225 = 1;
    public static int attrIndex226 = 5;
    public static int attrIndex227 = 5;
    public static int attrIndex228 = 6;
    public static int attrIndex229 = 17;
    public static int attrIndex230 = 26;
    public static int attrIndex231 = 12;
    public static int attrIndex232 = 2;
    public static int attrIndex233 = 6;
    public static int attrIndex234 = 6;
    public static int attrIndex235 = 7;
    public static int attrIndex236 = 18;
    public static int attrIndex237 = 27;
    public static int attrIndex238 = 13;
    public static int attrIndex239 = 3;
    public static int attrIndex240 = 7;
    public static int attrIndex241 = 7;
    public static int attrIndex242 = 8;
    public static int attrIndex243 = 19;
    public static int attrIndex244 = 28;
    public static int attrIndex245 = 14;
    public static int attrIndex246 = 4;
    public static int attrIndex247 = 8;
    public static int attrIndex248 = 8;
    public static int attrIndex249 = 9;
    public static int attrIndex250 = 20;
    public static int attrIndex251 = 29;
    public static int attrIndex252 = 0;
    public static int attrIndex253 = 15;
    public static int attrIndex254 = 5;
    public static int attrIndex255 = 9;
    public static int attrIndex256 = 9;
    public static int attrIndex257 = 10;
    public static int attrIndex258 = 21;
    public static int attrIndex259 = 30;
    public static int attrIndex260 = 1;
    public static int attrIndex261 = 16;
    public static int attrIndex262 = 6;
    public static int attrIndex263 = 10;
    public static int attrIndex264 = 11;
    public static int attrIndex265 = 22;
    public static int attrIndex266 = 31;
    public static int attrIndex267 = 2;
    public static int attrIndex268 = 17;
    public static int attrIndex269 = 0;
    public static int attrIndex270 = 11;
    public static int attrIndex271 = 12;
    public static int attrIndex272 = 23;
    public static int attrIndex273 = 32;
    public static int attrIndex274 = 3;
    public static int attrIndex275 = 1;
    public static int attrIndex276 = 0;
    public static int attrIndex277 = 12;
    public static int attrIndex278 = 13;
    public static int attrIndex279 = 24;
    public static int attrIndex280 = 33;
    public static int attrIndex281 = 4;
    public static int attrIndex282 = 0;
    public static int attrIndex283 = 2;
    public static int attrIndex284 = 1;
    public static int attrIndex285 = 13;
    public static int attrIndex286 = 14;
    public static int attrIndex287 = 25;
    /**
     * A position of 34 needs at least 35 entries. styleableAttrs94 has 34 entries, so its last
     * slot is 33 and it cannot take this value. The arrays that can are 18, 26, 35, 36, 38, 61 and
     * 123.
     */
    public static int attrIndex288 = 34;
    public static int attrIndex289 = 5;
    public static int attrIndex290 = 1;
    public static int attrIndex291 = 3;
    public static int attrIndex292 = 15;
    public static int attrIndex293 = 35;
    public static int attrIndex294 = 6;
    public static int attrIndex295 = 0;
    public static int attrIndex296 = 16;
    public static int attrIndex297 = 0;
    public static int attrIndex298 = 36;
    public static int attrIndex299 = 7;
    public static int attrIndex300 = 1;
    public static int attrIndex301 = 0;
    public static int attrIndex302 = 0;
    public static int attrIndex303 = 17;
    public static int attrIndex304 = 1;
    public static int attrIndex305 = 37;
    public static int attrIndex306 = 3;
    public static int attrIndex307 = 1;
    public static int attrIndex308 = 0;
    public static int attrIndex309 = 1;
    public static int attrIndex310 = 18;
    public static int attrIndex311 = 2;
    public static int attrIndex312 = 38;
    public static int attrIndex313 = 4;
    public static int attrIndex314 = 2;
    public static int attrIndex315 = 19;
    public static int attrIndex316 = 3;
    public static int attrIndex317 = 39;
    public static int attrIndex318 = 0;
    public static int attrIndex319 = 5;
    public static int attrIndex320 = 0;
    public static int attrIndex321 = 0;
    public static int attrIndex322 = 20;
    public static int attrIndex323 = 4;
    public static int attrIndex324 = 40;
    public static int attrIndex325 = 1;
    public static int attrIndex326 = 6;
    public static int attrIndex327 = 1;
    public static int attrIndex328 = 1;
    public static int attrIndex329 = 21;
    public static int attrIndex330 = 5;
    public static int attrIndex331 = 41;
    public static int attrIndex332 = 2;
    public static int attrIndex333 = 7;
    public static int attrIndex334 = 2;
    public static int attrIndex335 = 6;
    public static int attrIndex336 = 42;
    public static int attrIndex337 = 8;
    public static int attrIndex338 = 3;
    public static int attrIndex339 = 0;
    public static int attrIndex340 = 0;
    public static int attrIndex341 = 7;
    public static int attrIndex342 = 43;
    public static int attrIndex343 = 9;
    public static int attrIndex344 = 4;
    public static int attrIndex345 = 1;
    public static int attrIndex346 = 0;
    public static int attrIndex347 = 8;
    /**
     * Positions 42, 43 and 44 all lie past the end of styleableAttrs26, which has 42 entries and
     * ends at 41. These values therefore also fit only the six long arrays listed above.
     */
    public static int attrIndex348 = 44;
    /**
     * Has 29 entries, at positions 0 to 28. Because constants name slots rather than values,
     * inserting or removing an id shifts every later entry, and any constant that pointed past
     * that spot then silently picks a different id. Appending keeps existing positions, but it
     * keeps the ascending order only if the new value is larger than the current last one.
     */
    public static int[] styleableAttrs1 = new int[]{2130968661, 2130968668, 2130968669, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968919, 2130968944, 2130968945, 2130968978, 2130969089, 2130969096, 2130969102, 2130969103, 2130969107, 2130969127, 2130969150, 2130969272, 2130969372, 2130969425, 2130969445, 2130969446, 2130969558, 2130969562, 2130969695, 2130969708};
    /**
     * A one-entry array: only position 0 is valid, and reading it yields 16842931.
     */
    public static int[] styleableAttrs2 = new int[]{16842931};
    /**
     * The single value 16843071 also appears in styleableAttrs25 at position 0, in 35 and 38 at
     * 11, in 36 at 16, in 123 at 3 and in 126 at 4. The same id can therefore sit at a different
     * position in each array that holds it.
     */
    public static int[] styleableAttrs3 = new int[]{16843071};
    /**
     * Empty: its length is 0, so no position is valid and any indexed read throws
     * ArrayIndexOutOfBoundsException. A loop bounded by its length runs zero times.
     */
    public static int[] styleableAttrs4 = new int[0];
    /**
     * Six entries. The first two, 2130968661 and 2130968668, match positions 0 and 1 of
     * styleableAttrs1, but position 2 differs: 2130968804 here against 2130968669 there.
     */
    public static int[] styleableAttrs5 = new int[]{2130968661, 2130968668, 2130968804, 2130969089, 2130969562, 2130969708};
    public static int[] styleableAttrs6 = new int[]{2130969004, 2130969133};
    public static int[] styleableAttrs7 = new int[]{16842994, 2130968722, 2130968723, 2130969261, 2130969262, 2130969368, 2130969507, 2130969509};
    /**
     * Six entries. styleableAttrs114 holds the same values in the same order, but each array comes
     * from its own new int[] expression, so they are distinct objects. Writing an element of one
     * leaves the other unchanged, and == between them is false.
     */
    public static int[] styleableAttrs8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableAttrs9 = new int[]{16842960, 16843161};
    public static int[] styleableAttrs10 = new int[]{16843161, 16843849, 16843850, 16843851};
    public static int[] styleableAttrs11 = new int[]{16842964, 16843919, 16844096, 2130968978, 2130969005, 2130969251, 2130969252, 2130969548};
    public static int[] styleableAttrs12 = new int[]{2130969542, 2130969543, 2130969545, 2130969546};
    public static int[] styleableAttrs13 = new int[]{2130969247, 2130969248, 2130969249};
    public static int[] styleableAttrs14 = new int[]{16843033, 2130969533, 2130969693, 2130969694};
    public static int[] styleableAttrs15 = new int[]{16843074, 2130969689, 2130969690, 2130969691};
    public static int[] styleableAttrs16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleableAttrs17 = new int[]{16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130968965, 2130968982, 2130969036, 2130969067, 2130969076, 2130969177, 2130969254, 2130969610, 2130969665};
    /**
     * The longest group of ids. Values fall into a lower range near 16842000 to 16845000 and an
     * upper range from 2130968578 up. Because the order is ascending, lower-range values always
     * lead, here the first two, 16842839 and 16842926.
     */
    public static int[] styleableAttrs18 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968654, 2130968697, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968725, 2130968726, 2130968752, 2130968761, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968841, 2130968843, 2130968863, 2130968891, 2130968935, 2130968940, 2130968941, 2130968947, 2130968952, 2130968969, 2130968970, 2130968974, 2130968975, 2130968977, 2130969102, 2130969121, 2130969257, 2130969258, 2130969259, 2130969260, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969400, 2130969401, 2130969402, 2130969424, 2130969426, 2130969453, 2130969455, 2130969456, 2130969457, 2130969480, 2130969485, 2130969487, 2130969488, 2130969520, 2130969521, 2130969574, 2130969633, 2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 2130969642, 2130969653, 2130969654, 2130969710, 2130969711, 2130969713, 2130969714, 2130969748, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
    public static int[] styleableAttrs19 = new int[]{2130968662, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969104, 2130969105, 2130969315, 2130969379, 2130969746, 2130969747};
    public static int[] styleableAttrs20 = new int[]{16843065, 2130969094, 2130969128, 2130969329, 2130969499, 2130969501, 2130969722, 2130969725, 2130969727};
    public static int[] styleableAttrs21 = new int[]{2130968670, 2130968978, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969097, 2130969371, 2130969393, 2130969395, 2130969396};
    public static int[] styleableAttrs22 = new int[]{16843072, 2130969144};
    public static int[] styleableAttrs23 = new int[]{16843039, 16843040, 16843840, 2130968670, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130969083, 2130969393, 2130969395, 2130969396, 2130969399, 2130969492, 2130969495};
    public static int[] styleableAttrs24 = new int[]{2130968628};
    public static int[] styleableAttrs25 = new int[]{16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968882, 2130968883, 2130968885, 2130968886, 2130968888};
    /**
     * Has 42 entries, at positions 0 to 41, the most of any array outside the six long ones, so
     * any constant up to 41 fits it.
     */
    public static int[] styleableAttrs26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968755, 2130968756, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968777, 2130968778, 2130968779, 2130968781, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968994, 2130969095, 2130969108, 2130969113, 2130969468, 2130969492, 2130969495, 2130969503, 2130969655, 2130969670};
    public static int[] styleableAttrs27 = new int[]{2130968754, 2130968773, 2130968774, 2130968775, 2130969489, 2130969510, 2130969512};
    public static int[] styleableAttrs28 = new int[]{2130969129, 2130969131, 2130969132};
    public static int[] styleableAttrs29 = new int[]{2130968793, 2130968796};
    public static int[] styleableAttrs30 = new int[]{2130968794, 2130969303, 2130969490};
    /**
     * Has 23 entries, at positions 0 to 22, all from the upper range of values.
     */
    public static int[] styleableAttrs31 = new int[]{2130968808, 2130968809, 2130968810, 2130968889, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969021, 2130969078, 2130969319, 2130969475, 2130969477, 2130969549, 2130969695, 2130969697, 2130969698, 2130969705, 2130969709};
    public static int[] styleableAttrs32 = new int[]{2130969185, 2130969186};
    public static int[] styleableAttrs33 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969173};
    public static int[] styleableAttrs34 = new int[]{16843015, 2130968720, 2130968727, 2130968728};
    /**
     * Shares most values with styleableAttrs38, but styleableAttrs38 adds 16843189 and 16843190
     * after its position 12. From position 13 on, the same index therefore picks different ids:
     * here [13] is 16843551, while in styleableAttrs38 it is 16843189.
     */
    public static int[] styleableAttrs35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968679, 2130968680, 2130968681, 2130968747, 2130968871, 2130968872, 2130968956, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969085, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969245, 2130969250, 2130969362, 2130969363, 2130969408, 2130969416, 2130969422, 2130969447, 2130969448, 2130969449, 2130969730, 2130969732, 2130969734, 2130969753};
    /**
     * Also overlaps styleableAttrs35, but inserts 16842965 through 16842969 right after its first
     * entry. The two arrays therefore agree only at position 0: [1] is 16842965 here and 16842960
     * in styleableAttrs35.
     */
    public static int[] styleableAttrs36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681, 2130968747, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968868, 2130968871, 2130968872, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969085, 2130969179, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969245, 2130969246, 2130969250};
    public static int[] styleableAttrs37 = new int[]{2130968874, 2130969421};
    /**
     * Follows styleableAttrs35 through position 12 and then diverges, as traced above. A constant
     * written for one of these arrays cannot be reused for the other past that point.
     */
    public static int[] styleableAttrs38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968645, 2130968679, 2130968680, 2130968681, 2130968747, 2130968867, 2130968871, 2130968872, 2130968934, 2130968956, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969085, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969245, 2130969250, 2130969362, 2130969363, 2130969408, 2130969416, 2130969422, 2130969449, 2130969732, 2130969734};
    public static int[] styleableAttrs39 = new int[]{2130969172, 2130969547};
    public static int[] styleableAttrs40 = new int[]{16842931, 2130969182, 2130969183, 2130969184, 2130969233, 2130969243, 2130969244};
    public static int[] styleableAttrs41 = new int[]{2130968652, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968920, 2130968921, 2130968922, 2130969326};
    public static int[] styleableAttrs42 = new int[]{2130968650, 2130968651, 2130968678, 2130968816, 2130968961, 2130969082, 2130969519, 2130969677};
    /**
     * Its single value, 2130968978, is also position 12 of styleableAttrs1 and position 1 of
     * styleableAttrs21 and styleableAttrs44.
     */
    public static int[] styleableAttrs43 = new int[]{2130968978};
    public static int[] styleableAttrs44 = new int[]{2130968807, 2130968978, 2130969015, 2130969095, 2130969503, 2130969508};
    public static int[] styleableAttrs45 = new int[]{2130968682, 2130968683};
    public static int[] styleableAttrs46 = new int[]{16842766, 2130968670, 2130968671, 2130968696, 2130968978, 2130968994, 2130969027, 2130969028, 2130969095, 2130969106, 2130969318, 2130969443, 2130969468, 2130969492, 2130969495, 2130969503, 2130969742};
    /**
     * Holds only 2130968682, which is also position 0 of styleableAttrs45. Index 0 gives the same
     * id from both arrays, while index 1 is valid only in styleableAttrs45.
     */
    public static int[] styleableAttrs47 = new int[]{2130968682};
    public static int[] styleableAttrs48 = new int[]{2130969161, 2130969255};
    public static int[] styleableAttrs49 = new int[]{2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
    public static int[] styleableAttrs50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969066, 2130969075, 2130969076, 2130969077, 2130969739};
    public static int[] styleableAttrs51 = new int[]{16843017, 16843264, 2130969079};
    public static int[] styleableAttrs52 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleableAttrs53 = new int[]{16843173, 16844052};
    public static int[] styleableAttrs54 = new int[]{2130968642, 2130968693, 2130968714, 2130968890, 2130968910, 2130969122, 2130969123, 2130969124, 2130969125, 2130969391, 2130969470, 2130969471, 2130969472, 2130969755};
    public static int[] styleableAttrs55 = new int[]{2130969393, 2130969395, 2130969396, 2130969399};
    /**
     * Has 19 entries. The first twelve ascend through the lower range before the seven upper-range
     * values.
     */
    public static int[] styleableAttrs56 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968912, 2130969081, 2130969362, 2130969364, 2130969730, 2130969732, 2130969734};
    /**
     * Has 21 entries and matches styleableAttrs59 through position 15. At position 16 this array
     * holds 2130969757, while styleableAttrs59 holds 2130969756, so the two cannot share constants
     * past position 15.
     */
    public static int[] styleableAttrs57 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968912, 2130969081, 2130969362, 2130969364, 2130969732, 2130969734, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761};
    public static int[] styleableAttrs58 = new int[]{2130968912, 2130968956, 2130969081, 2130969170, 2130969364, 2130969408, 2130969410, 2130969411, 2130969412, 2130969413, 2130969513, 2130969732};
    /**
     * Has 21 entries and runs 2130969756 to 2130969760 at positions 16 to 20, one value lower at
     * each slot than the matching tail of styleableAttrs57.
     */
    public static int[] styleableAttrs59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968912, 2130969081, 2130969362, 2130969364, 2130969732, 2130969734, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760};
    public static int[] styleableAttrs60 = new int[]{2130969081, 2130969364, 2130969365, 2130969366, 2130969381, 2130969383, 2130969384, 2130969736, 2130969737, 2130969738, 2130969750, 2130969751, 2130969752};
    /**
     * Has 76 entries, at positions 0 to 75. The upper range runs 2130969187 to 2130969220 without
     * a gap, then skips 2130969221, so a position counted by value arithmetic past that point
     * would land one entry off.
     */
    public static int[] styleableAttrs61 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968679, 2130968680, 2130968681, 2130968747, 2130968871, 2130968872, 2130969085, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969245, 2130969250, 2130969316, 2130969321, 2130969328, 2130969332};
    public static int[] styleableAttrs62 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968945, 2130968950, 2130969323, 2130969502};
    public static int[] styleableAttrs63 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] styleableAttrs64 = new int[]{2130969126, 2130969130};
    public static int[] styleableAttrs65 = new int[]{16843436, 16843437};
    public static int[] styleableAttrs66 = new int[]{2130968663, 2130968664, 2130968665, 2130968666};
    public static int[] styleableAttrs67 = new int[]{2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280};
    public static int[] styleableAttrs68 = new int[]{16843296};
    public static int[] styleableAttrs69 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968898, 2130968978, 2130969107, 2130969109, 2130969110, 2130969111, 2130969114, 2130969115, 2130969468, 2130969492, 2130969495, 2130969550, 2130969551};
    public static int[] styleableAttrs70 = new int[]{2130968753, 2130969489, 2130969512};
    public static int[] styleableAttrs71 = new int[]{16843277, 2130968923, 2130968924, 2130968925, 2130968926, 2130969378, 2130969454, 2130969777, 2130969778, 2130969779};
    public static int[] styleableAttrs72 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969142, 2130969154, 2130969155, 2130969162, 2130969163, 2130969167};
    public static int[] styleableAttrs73 = new int[]{16843237, 2130968732, 2130968755, 2130968757, 2130968758, 2130968759, 2130969468, 2130969492, 2130969495, 2130969544, 2130969550, 2130969551};
    /**
     * Two entries. styleableAttrs76 holds the same pair in the same order as a separate array
     * object, so changes to one never show in the other.
     */
    public static int[] styleableAttrs74 = new int[]{2130968727, 2130969743};
    public static int[] styleableAttrs75 = new int[]{2130968946, 2130968948, 2130968949, 2130968951};
    public static int[] styleableAttrs76 = new int[]{2130968727, 2130969743};
    public static int[] styleableAttrs77 = new int[]{2130969492, 2130969495};
    public static int[] styleableAttrs78 = new int[]{16843958, 16844159, 2130969254};
    public static int[] styleableAttrs79 = new int[]{16842804, 16844159, 2130969254};
    public static int[] styleableAttrs80 = new int[]{2130968795, 2130969171};
    public static int[] styleableAttrs81 = new int[]{2130969371, 2130969559, 2130969696};
    /**
     * Six entries, all from the lower range, at positions 0 to 5.
     */
    public static int[] styleableAttrs82 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableAttrs83 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968641, 2130968875, 2130969114, 2130969115, 2130969380, 2130969500, 2130969716};
    public static int[] styleableAttrs84 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969442, 2130969552};
    public static int[] styleableAttrs85 = new int[]{2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338};
    public static int[] styleableAttrs86 = new int[]{2130968644, 2130968645, 2130968956, 2130969361, 2130969363, 2130969408, 2130969447, 2130969448, 2130969449, 2130969732};
    public static int[] styleableAttrs87 = new int[]{2130969382, 2130969385};
    public static int[] styleableAttrs88 = new int[]{2130968648, 2130968911, 2130969179, 2130969339, 2130969362, 2130969504};
    public static int[] styleableAttrs89 = new int[]{2130968927, 2130969180};
    public static int[] styleableAttrs90 = new int[]{2130969607, 2130969608, 2130969609};
    public static int[] styleableAttrs91 = new int[]{16843093, 16843097, 16843173, 2130969274, 2130969492};
    public static int[] styleableAttrs92 = new int[]{2130968670, 2130968978, 2130969140, 2130969141, 2130969146, 2130969147, 2130969151, 2130969152, 2130969153, 2130969165, 2130969166, 2130969167, 2130969176, 2130969324};
    public static int[] styleableAttrs93 = new int[]{2130969088, 2130969149, 2130969325};
    /**
     * Has 34 entries, at positions 0 to 33. Four lower-range values come first, so the first
     * upper-range id, 2130968699, sits at position 4.
     */
    public static int[] styleableAttrs94 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699, 2130968948, 2130968949, 2130968967, 2130968978, 2130969088, 2130969141, 2130969143, 2130969145, 2130969146, 2130969147, 2130969148, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969164, 2130969167, 2130969168, 2130969324, 2130969492, 2130969495, 2130969553, 2130969554, 2130969555, 2130969556, 2130969717};
    public static int[] styleableAttrs95 = new int[]{2130968792, 2130969606};
    public static int[] styleableAttrs96 = new int[]{2130968653, 2130968953, 2130968954, 2130968955, 2130969253, 2130969312, 2130969320, 2130969367, 2130969376, 2130969387, 2130969469, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969718, 2130969719, 2130969720};
    public static int[] styleableAttrs97 = new int[]{16843126, 16843465, 2130969390};
    public static int[] styleableAttrs98 = new int[]{2130969541};
    public static int[] styleableAttrs99 = new int[]{16842972, 16843551, 2130969221, 2130969362, 2130969753};
    public static int[] styleableAttrs100 = new int[]{2130969303};
    public static int[] styleableAttrs101 = new int[]{2130969330, 2130969745};
    public static int[] styleableAttrs102 = new int[]{2130969392, 2130969398};
    public static int[] styleableAttrs103 = new int[]{16842948, 16842987, 16842993, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969181, 2130969467, 2130969518, 2130969534};
    public static int[] styleableAttrs104 = new int[]{2130969135};
    public static int[] styleableAttrs105 = new int[]{2130968689};
    public static int[] styleableAttrs106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968797, 2130968866, 2130968928, 2130969084, 2130969116, 2130969178, 2130969450, 2130969451, 2130969478, 2130969479, 2130969557, 2130969566, 2130969754};
    public static int[] styleableAttrs107 = new int[]{2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903};
    public static int[] styleableAttrs108 = new int[]{2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130969492, 2130969495, 2130969550, 2130969551};
    public static int[] styleableAttrs109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969086, 2130969087, 2130969174, 2130969175, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969686, 2130969687, 2130969688, 2130969692, 2130969722, 2130969723, 2130969724, 2130969726};
    public static int[] styleableAttrs110 = new int[]{2130969515, 2130969516, 2130969517};
    public static int[] styleableAttrs111 = new int[]{16843039, 2130968612, 2130968646, 2130968667, 2130968670, 2130968671, 2130968978, 2130969313};
    public static int[] styleableAttrs112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969425};
    public static int[] styleableAttrs113 = new int[]{16842960, 2130968873};
    public static int[] styleableAttrs114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableAttrs115 = new int[]{16843161};
    public static int[] styleableAttrs116 = new int[]{2130968929};
    public static int[] styleableAttrs117 = new int[]{16843044, 16843045, 16843074, 2130969506, 2130969527, 2130969570, 2130969571, 2130969575, 2130969683, 2130969684, 2130969685, 2130969721, 2130969728, 2130969729};
    public static int[] styleableAttrs118 = new int[]{2130969743};
    public static int[] styleableAttrs119 = new int[]{16842754, 16842994, 16843087};
    /**
     * Has 26 entries, all from the upper range. The run from 2130969578 to 2130969599 has no gaps,
     * but 2130969600 and 2130969602 are absent, so positions after 21 no longer track the values
     * one for one.
     */
    public static int[] styleableAttrs120 = new int[]{2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969601, 2130969603, 2130969604, 2130969605};
    public static int[] styleableAttrs121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969067, 2130969076, 2130969610, 2130969665};
    public static int[] styleableAttrs122 = new int[]{2130969660};
    /**
     * Has exactly 65 entries. Its last slot, position 64, holds 2130969565, which matches the
     * largest constant value in this class.
     */
    public static int[] styleableAttrs123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969006, 2130969090, 2130969091, 2130969092, 2130969093, 2130969098, 2130969099, 2130969100, 2130969101, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969418, 2130969419, 2130969420, 2130969439, 2130969440, 2130969441, 2130969492, 2130969495, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969563, 2130969564, 2130969565};
    public static int[] styleableAttrs124 = new int[]{16842804, 2130968992, 2130968993};
    /**
     * Has 30 entries, at positions 0 to 29. Two lower-range values lead, so the upper range starts
     * at position 2 with 2130968721.
     */
    public static int[] styleableAttrs125 = new int[]{16842927, 16843072, 2130968721, 2130968805, 2130968806, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969272, 2130969273, 2130969314, 2130969324, 2130969369, 2130969370, 2130969425, 2130969558, 2130969560, 2130969561, 2130969695, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969706, 2130969707};
    public static int[] styleableAttrs126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670};
    public static int[] styleableAttrs127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969730};
    public static int[] styleableAttrs128 = new int[]{16842960, 2130968660, 2130968869, 2130968870, 2130968972, 2130969180, 2130969359, 2130969408, 2130969535, 2130969731, 2130969733};
    public static int[] styleableAttrs129 = new int[]{2130968873, 2130969463, 2130969464, 2130969465, 2130969466};
    public static int[] styleableAttrs130 = new int[]{16842752, 16842970, 2130969394, 2130969397, 2130969675};
    public static int[] styleableAttrs131 = new int[]{16842964, 2130968670, 2130968671};
    /**
     * A one-entry array. 16842948 is also the first value of styleableAttrs35, 36, 38, 61 and 103,
     * so index 0 returns the same id from each of these arrays.
     */
    public static int[] styleableAttrs132 = new int[]{16842948};
    /**
     * The last array, with 3 entries at positions 0 to 2. Any constant of 3 or more read against
     * it throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleableAttrs133 = new int[]{16842960, 16842994, 16842995};
}
