/*
 * Holds fixed catalogs of drawable resource ids, one array per kind of decoration, and the integer
 * tags that name each kind. ImageAdapterGriddd turns a tag into its array. Its grid shows the
 * array's entries in order, with the cell count equal to the array length. A grid position is
 * therefore an index here: inserting or reordering entries changes which drawable each position
 * shows, and appending adds a cell at the end.
 */
package com.syneno.adapter;

import com.syneno.R;

public class Constants {

    /**
     * Values 4 to 6 are not assigned.
     */
    public static final int tag_caps=1;
    /**
     * Tags 1 to 3 and 7 to 22 are all distinct, so an equality test against a tag matches at most
     * one kind.
     */
    public static final int tag_gold_har=2;
    public static final int tag_gold_ear=3;
    public static final int tag_sun=7;
    public static final int tag_crown=8;
    /**
     * tag_emoj has no array in this class and no branch in ImageAdapterGriddd's constructor.
     */
    public static final int tag_emoj=9;
    public static final int tag_girlhair=10;
    public static final int tag_eyebrow=11;
    public static final int tag_eyeshedow=12;
    public static final int tag_macara=13;
    public static final int tag_eyelense=14;
    public static final int tag_blusher=15;
    public static final int tag_lipstic=16;
    public static final int tag_dogface=17;
    public static final int tag_rbtface=18;
    public static final int tag_renbow=19;
    public static final int tag_masckra=20;
    public static final int tag_sticker=21;
    /**
     * tag_background likewise has no array here and no branch in ImageAdapterGriddd's constructor.
     */
    public static final int tag_background=22;

    /**
     * Selected by tag_caps; 21 ids, femal1 to femal21 in numeric order, so grid positions run 0 to
     * 20 and position n shows femal(n+1).
     */
    public static int[] caps ={

            R.drawable.femal1,
            R.drawable.femal2,
            R.drawable.femal3,
            R.drawable.femal4,
            R.drawable.femal5,
            R.drawable.femal6,
            R.drawable.femal7,
            R.drawable.femal8,
            R.drawable.femal9,
            R.drawable.femal10,
            R.drawable.femal11,
            R.drawable.femal12,
            R.drawable.femal13,
            R.drawable.femal14,
            R.drawable.femal15,
            R.drawable.femal16,
            R.drawable.femal17,
            R.drawable.femal18,
            R.drawable.femal19,
            R.drawable.femal20,
            R.drawable.femal21
    };

    /**
     * Selected by tag_gold_ear; 17 ids in numeric order at positions 0 to 16, position n showing
     * mihapar(n+1).
     */
    public static int[] gold_ear ={
            R.drawable.mihapar1,
            R.drawable.mihapar2,
            R.drawable.mihapar3,
            R.drawable.mihapar4,
            R.drawable.mihapar5,
            R.drawable.mihapar6,
            R.drawable.mihapar7,
            R.drawable.mihapar8,
            R.drawable.mihapar9,
            R.drawable.mihapar10,
            R.drawable.mihapar11,
            R.drawable.mihapar12,
            R.drawable.mihapar13,
            R.drawable.mihapar14,
            R.drawable.mihapar15,
            R.drawable.mihapar16,
            R.drawable.mihapar17
    };

    /**
     * Selected by tag_gold_har; 21 ids at positions 0 to 20. The comma after the last entry is
     * allowed in a Java array initializer and adds no element.
     */
    public static int[] gold_har ={
            R.drawable.femal_hair_1,
            R.drawable.femal_hair_2,
            R.drawable.femal_hair_3,
            R.drawable.femal_hair_4,
            R.drawable.femal_hair_5,
            R.drawable.femal_hair_6,
            R.drawable.femal_hair_7,
            R.drawable.femal_hair_8,
            R.drawable.femal_hair_9,
            R.drawable.femal_hair_10,
            R.drawable.femal_hair_11,
            R.drawable.femal_hair_12,
            R.drawable.femal_hair_13,
            R.drawable.femal_hair_14,
            R.drawable.femal_hair_15,
            R.drawable.femal_hair_16,
            R.drawable.femal_hair_17,
            R.drawable.femal_hair_18,
            R.drawable.femal_hair_19,
            R.drawable.femal_hair_20,
            R.drawable.femal_hair_21,
    };


    /**
     * Selected by tag_sun; 17 ids, glass1 to glass17, at positions 0 to 16.
     */
    public static int[] sun ={
            R.drawable.glass1,
            R.drawable.glass2,
            R.drawable.glass3,
            R.drawable.glass4,
            R.drawable.glass5,
            R.drawable.glass6,
            R.drawable.glass7,
            R.drawable.glass8,
            R.drawable.glass9,
            R.drawable.glass10,
            R.drawable.glass11,
            R.drawable.glass12,
            R.drawable.glass13,
            R.drawable.glass14,
            R.drawable.glass15,
            R.drawable.glass16,
            R.drawable.glass17
    };



    /**
     * Selected by tag_crown; 11 ids at positions 0 to 10.
     */
    public static int[] crown = {
            R.drawable.crowm1,
            R.drawable.crowm2,
            R.drawable.crowm3,
            R.drawable.crowm4,
            R.drawable.crowm5,
            R.drawable.crowm6,
            R.drawable.crowm7,
            R.drawable.crowm8,
            R.drawable.crowm9,
            R.drawable.crowm10,
            R.drawable.crowm11
    };

    /**
     * Selected by tag_girlhair; 20 ids. The nine hair_a entries fill positions 0 to 8, then eleven
     * hair_b entries with non-consecutive numbers fill 9 to 19. Blank lines inside the initializer
     * add no elements.
     */
    public static int[] girlhair = {


            R.drawable.hair_a1,
            R.drawable.hair_a2,
            R.drawable.hair_a3,
            R.drawable.hair_a4,
            R.drawable.hair_a5,
            R.drawable.hair_a6,
            R.drawable.hair_a7,
            R.drawable.hair_a8,
            R.drawable.hair_a9,

            R.drawable.hair_b2,
            R.drawable.hair_b4,
            R.drawable.hair_b6,
            R.drawable.hair_b8,
            R.drawable.hair_b10,
            R.drawable.hair_b12,
            R.drawable.hair_b14,
            R.drawable.hair_b15,
            R.drawable.hair_b16,
            R.drawable.hair_b17,
            R.drawable.hair_b19
    };
    /**
     * Selected by tag_eyebrow; 14 ids. eyebro1 sits at position 0 and the eight oval variants at 1
     * to 8, so eyebro2 appears only at position 9 and eyebro6 at 13.
     */
    public static int[] eyebrow ={
            R.drawable.eyebro1,
            R.drawable.eyebro_oval_1,
            R.drawable.eyebro_oval_2,
            R.drawable.eyebro_oval_3,
            R.drawable.eyebro_oval_4,
            R.drawable.eyebro_oval_5,
            R.drawable.eyebro_oval_6,
            R.drawable.eyebro_oval_7,
            R.drawable.eyebro_oval_8,

            R.drawable.eyebro2,
            R.drawable.eyebro3,
            R.drawable.eyebro4,
            R.drawable.eyebro5,
            R.drawable.eyebro6

    };
    /**
     * Selected by tag_eyeshedow; 28 ids ordered 10 to 24 first, then 1 to 9, then 25 to 28. So
     * position 0 shows eye_shade_10, position 15 shows eye_shade_1 and position 24 shows
     * eye_shade_25.
     */
    public static int[] eyeshedow={

            R.drawable.eye_shade_10,
            R.drawable.eye_shade_11,
            R.drawable.eye_shade_12,
            R.drawable.eye_shade_13,
            R.drawable.eye_shade_14,
            R.drawable.eye_shade_15,
            R.drawable.eye_shade_16,
            R.drawable.eye_shade_17,
            R.drawable.eye_shade_18,
            R.drawable.eye_shade_19,
            R.drawable.eye_shade_20,
            R.drawable.eye_shade_21,
            R.drawable.eye_shade_22,
            R.drawable.eye_shade_23,
            R.drawable.eye_shade_24,
            R.drawable.eye_shade_1,
            R.drawable.eye_shade_2,
            R.drawable.eye_shade_3,
            R.drawable.eye_shade_4,
            R.drawable.eye_shade_5,
            R.drawable.eye_shade_6,
            R.drawable.eye_shade_7,
            R.drawable.eye_shade_8,
            R.drawable.eye_shade_9,
            R.drawable.eye_shade_25,
            R.drawable.eye_shade_26,
            R.drawable.eye_shade_27,
            R.drawable.eye_shade_28

    };

    /**
     * Selected by tag_macara; 28 ids numbered 10 to 18, then 20 to 38. Positions 0 to 8 show the
     * suffix minus 10; from position 9 on, the index is the suffix minus 11, so position 9 is
     * mascara_20 and position 27 is mascara_38.
     */
    public static int[] macara={

            R.drawable.mascara_10,
            R.drawable.mascara_11,
            R.drawable.mascara_12,
            R.drawable.mascara_13,
            R.drawable.mascara_14,
            R.drawable.mascara_15,
            R.drawable.mascara_16,
            R.drawable.mascara_17,
            R.drawable.mascara_18,
            R.drawable.mascara_20,
            R.drawable.mascara_21,
            R.drawable.mascara_22,
            R.drawable.mascara_23,
            R.drawable.mascara_24,
            R.drawable.mascara_25,
            R.drawable.mascara_26,
            R.drawable.mascara_27,
            R.drawable.mascara_28,
            R.drawable.mascara_29,
            R.drawable.mascara_30,
            R.drawable.mascara_31,
            R.drawable.mascara_32,
            R.drawable.mascara_33,
            R.drawable.mascara_34,
            R.drawable.mascara_35,
            R.drawable.mascara_36,
            R.drawable.mascara_37,
            R.drawable.mascara_38

    };
    /**
     * Selected by tag_eyelense; 11 ids with suffixes 10 to 20, so position n shows
     * eye_lenses_(n+10).
     */
    public static  int[] eyelense ={

            R.drawable.eye_lenses_10,
            R.drawable.eye_lenses_11,
            R.drawable.eye_lenses_12,
            R.drawable.eye_lenses_13,
            R.drawable.eye_lenses_14,
            R.drawable.eye_lenses_15,
            R.drawable.eye_lenses_16,
            R.drawable.eye_lenses_17,
            R.drawable.eye_lenses_18,
            R.drawable.eye_lenses_19,
            R.drawable.eye_lenses_20
    };
    /**
     * Selected by tag_blusher; 7 ids, blusher_10 at position 0 and then blush_11 to blush_16 at
     * positions 1 to 6.
     */
    public static  int[] blusher={
            R.drawable.blusher_10,
            R.drawable.blush_11,
            R.drawable.blush_12,
            R.drawable.blush_13,
            R.drawable.blush_14,
            R.drawable.blush_15,
            R.drawable.blush_16
    };
    /**
     * Selected by tag_lipstic; 30 ids with suffixes 10 to 39, so position n shows lipstick_(n+10).
     */
    public static  int[] lipstic={
            R.drawable.lipstick_10,
            R.drawable.lipstick_11,
            R.drawable.lipstick_12,
            R.drawable.lipstick_13,
            R.drawable.lipstick_14,
            R.drawable.lipstick_15,
            R.drawable.lipstick_16,
            R.drawable.lipstick_17,
            R.drawable.lipstick_18,
            R.drawable.lipstick_19,
            R.drawable.lipstick_20,
            R.drawable.lipstick_21,
            R.drawable.lipstick_22,
            R.drawable.lipstick_23,
            R.drawable.lipstick_24,
            R.drawable.lipstick_25,
            R.drawable.lipstick_26,
            R.drawable.lipstick_27,
            R.drawable.lipstick_28,
            R.drawable.lipstick_29,
            R.drawable.lipstick_30,
            R.drawable.lipstick_31,
            R.drawable.lipstick_32,
            R.drawable.lipstick_33,
            R.drawable.lipstick_34,
            R.drawable.lipstick_35,
            R.drawable.lipstick_36,
            R.drawable.lipstick_37,
            R.drawable.lipstick_38,
            R.drawable.lipstick_39
    };
    /**
     * Selected by tag_dogface; 16 ids, dogmask001 to dogmask016, at positions 0 to 15.
     */
    public static  int[] dogface={
            R.drawable.dogmask001,
            R.drawable.dogmask002,
            R.drawable.dogmask003,
            R.drawable.dogmask004,
            R.drawable.dogmask005,
            R.drawable.dogmask006,
            R.drawable.dogmask007,
            R.drawable.dogmask008,
            R.drawable.dogmask009,
            R.drawable.dogmask010,
            R.drawable.dogmask011,
            R.drawable.dogmask012,
            R.drawable.dogmask013,
            R.drawable.dogmask014,
            R.drawable.dogmask015,
            R.drawable.dogmask016
    };
    /**
     * Selected by tag_rbtface; 12 ids, rabbitmask001 to rabbitmask012, at positions 0 to 11.
     */
    public static  int[] rbtface={
            R.drawable.rabbitmask001,
            R.drawable.rabbitmask002,
            R.drawable.rabbitmask003,
            R.drawable.rabbitmask004,
            R.drawable.rabbitmask005,
            R.drawable.rabbitmask006,
            R.drawable.rabbitmask007,
            R.drawable.rabbitmask008,
            R.drawable.rabbitmask009,
            R.drawable.rabbitmask010,
            R.drawable.rabbitmask011,
            R.drawable.rabbitmask012
    };

    /**
     * Selected by tag_renbow; 4 ids, the shortest catalog here, so its grid has four cells.
     */
    public static  int[] renbow={
            R.drawable.rainbow001,
            R.drawable.rainbow002,
            R.drawable.rainbow003,
            R.drawable.rainbow004
    };
    /**
     * Selected by tag_masckra; 22 ids, sticks001 to sticks022, at positions 0 to 21.
     */
    public static  int[] masckra={
            R.drawable.sticks001,
            R.drawable.sticks002,
            R.drawable.sticks003,
            R.drawable.sticks004,
            R.drawable.sticks005,
            R.drawable.sticks006,
            R.drawable.sticks007,
            R.drawable.sticks008,
            R.drawable.sticks009,
            R.drawable.sticks010,
            R.drawable.sticks011,
            R.drawable.sticks012,
            R.drawable.sticks013,
            R.drawable.sticks014,
            R.drawable.sticks015,
            R.drawable.sticks016,
            R.drawable.sticks017,
            R.drawable.sticks018,
            R.drawable.sticks019,
            R.drawable.sticks020,
            R.drawable.sticks021,
            R.drawable.sticks022
    };
    /**
     * Selected by tag_sticker; 28 ids, sticker1 to sticker28. The trailing comma adds no element.
     */
    public static  int[] sticker={
            R.drawable.sticker1,
            R.drawable.sticker2,
            R.drawable.sticker3,
            R.drawable.sticker4,
            R.drawable.sticker5,
            R.drawable.sticker6,
            R.drawable.sticker7,
            R.drawable.sticker8,
            R.drawable.sticker9,
            R.drawable.sticker10,
            R.drawable.sticker11,
            R.drawable.sticker12,
            R.drawable.sticker13,
            R.drawable.sticker14,
            R.drawable.sticker15,
            R.drawable.sticker16,
            R.drawable.sticker17,
            R.drawable.sticker18,
            R.drawable.sticker19,
            R.drawable.sticker20,
            R.drawable.sticker21,
            R.drawable.sticker22,
            R.drawable.sticker23,
            R.drawable.sticker24,
            R.drawable.sticker25,
            R.drawable.sticker26,
            R.drawable.sticker27,
            R.drawable.sticker28,
    };


}
