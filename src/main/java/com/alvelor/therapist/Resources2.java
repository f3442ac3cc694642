/*
 * Groups int constants into nested holder classes, one holder per kind given in its class name,
 * with no methods, no mutable state and no fields of any other type. Every member is public static
 * final int with a literal initializer, so each is a compile-time constant: javac copies the
 * number into any class that reads it. Editing a value here therefore changes nothing in callers
 * that are already compiled until they are rebuilt as well. The value ranges of the holders do not
 * overlap, and within each holder no value repeats, so no two constants in the file share a number
 * and any mix of them can sit together as case labels in one switch.
 */
package com.alvelor.therapist;

/**
 * Declared final, as is every nested holder, so none can be extended. None declares a constructor,
 * so each gets Java's implicit public no-argument one and can still be instantiated, though an
 * instance holds nothing because every member is static. Callers reach a value through the nested
 * class, as in Resources2.ViewIds.view_A, and the compiler folds that expression to 2131361986 at
 * the call site.
 */
public final class Resources2
{
/**
 * Holds 350 constants. Uppercase A through L have a bare name and suffixes 0 to 5, M through Z
 * have a bare name and 0 to 4, and every lowercase letter has a bare name and 0 to 5. Values rise
 * strictly along the name order a..z, A..Z, a0..z0, A0..Z0 and so on up to a5..z5, A5..L5, which
 * is not the order the lines appear in. The span from 2131361846 to 2131363134 holds 1289 numbers
 * for 350 names, so stepping a value by one does not reliably reach the next name.
 */
public static final class ViewIds
{
/**
 * Listed first but not lowest: view_a (2131361846) through view_z (2131361985) all sort below it,
 * and view_A sits one above view_z. Its next neighbour in value is view_B at 2131361988, two
 * higher, so the gap between adjacent names is not fixed.
 */
public static final int view_A = 2131361986;
public static final int view_A0 = 2131362132;
public static final int view_A1 = 2131362372;
public static final int view_A2 = 2131362653;
public static final int view_A3 = 2131362812;
public static final int view_A4 = 2131362948;
public static final int view_A5 = 2131363064;
public static final int view_B = 2131361988;
public static final int view_B0 = 2131362133;
public static final int view_B1 = 2131362373;
public static final int view_B2 = 2131362655;
public static final int view_B3 = 2131362824;
public static final int view_B4 = 2131362952;
public static final int view_B5 = 2131363087;
public static final int view_C = 2131361990;
public static final int view_C0 = 2131362134;
public static final int view_C1 = 2131362374;
public static final int view_C2 = 2131362656;
public static final int view_C3 = 2131362825;
public static final int view_C4 = 2131362953;
public static final int view_C5 = 2131363088;
public static final int view_D = 2131361994;
public static final int view_D0 = 2131362135;
public static final int view_D1 = 2131362385;
public static final int view_D2 = 2131362661;
public static final int view_D3 = 2131362843;
public static final int view_D4 = 2131362954;
public static final int view_D5 = 2131363090;
public static final int view_E = 2131361995;
public static final int view_E0 = 2131362140;
public static final int view_E1 = 2131362411;
public static final int view_E2 = 2131362667;
public static final int view_E3 = 2131362844;
public static final int view_E4 = 2131362956;
public static final int view_E5 = 2131363095;
public static final int view_F = 2131362001;
public static final int view_F0 = 2131362146;
public static final int view_F1 = 2131362412;
public static final int view_F2 = 2131362670;
public static final int view_F3 = 2131362847;
public static final int view_F4 = 2131362959;
public static final int view_F5 = 2131363096;
public static final int view_G = 2131362011;
public static final int view_G0 = 2131362147;
public static final int view_G1 = 2131362461;
public static final int view_G2 = 2131362676;
public static final int view_G3 = 2131362850;
public static final int view_G4 = 2131362960;
public static final int view_G5 = 2131363107;
public static final int view_H = 2131362012;
public static final int view_H0 = 2131362148;
public static final int view_H1 = 2131362472;
public static final int view_H2 = 2131362677;
public static final int view_H3 = 2131362851;
public static final int view_H4 = 2131362961;
public static final int view_H5 = 2131363110;
public static final int view_I = 2131362013;
public static final int view_I0 = 2131362157;
public static final int view_I1 = 2131362477;
public static final int view_I2 = 2131362692;
public static final int view_I3 = 2131362852;
public static final int view_I4 = 2131362962;
public static final int view_I5 = 2131363113;
public static final int view_J = 2131362014;
public static final int view_J0 = 2131362161;
public static final int view_J1 = 2131362479;
public static final int view_J2 = 2131362700;
public static final int view_J3 = 2131362854;
public static final int view_J4 = 2131362963;
public static final int view_J5 = 2131363114;
public static final int view_K = 2131362015;
public static final int view_K0 = 2131362174;
public static final int view_K1 = 2131362480;
public static final int view_K2 = 2131362706;
public static final int view_K3 = 2131362855;
public static final int view_K4 = 2131362964;
public static final int view_K5 = 2131363115;
public static final int view_L = 2131362016;
public static final int view_L0 = 2131362175;
public static final int view_L1 = 2131362481;
public static final int view_L2 = 2131362707;
public static final int view_L3 = 2131362856;
public static final int view_L4 = 2131362965;
/**
 * Highest value in ViewIds, 2131363134, and the last name in the rising order; it sits 19 above
 * view_K5 at 2131363115.
 */
public static final int view_L5 = 2131363134;
public static final int view_M = 2131362017;
public static final int view_M0 = 2131362176;
public static final int view_M1 = 2131362482;
public static final int view_M2 = 2131362712;
public static final int view_M3 = 2131362857;
public static final int view_M4 = 2131362966;
/**
 * The M row stops at suffix 4: there is no view_M5, and no uppercase letter from M to Z has a
 * suffix 5. A table that lists these constants by letter and suffix therefore has seven entries
 * per letter for A to L but six for M to Z.
 */
public static final int view_N = 2131362018;
public static final int view_N0 = 2131362177;
public static final int view_N1 = 2131362483;
public static final int view_N2 = 2131362726;
public static final int view_N3 = 2131362858;
public static final int view_N4 = 2131362967;
public static final int view_O = 2131362019;
public static final int view_O0 = 2131362183;
public static final int view_O1 = 2131362485;
public static final int view_O2 = 2131362735;
public static final int view_O3 = 2131362859;
public static final int view_O4 = 2131362968;
public static final int view_P = 2131362020;
public static final int view_P0 = 2131362184;
public static final int view_P1 = 2131362501;
public static final int view_P2 = 2131362738;
public static final int view_P3 = 2131362860;
public static final int view_P4 = 2131362984;
public static final int view_Q = 2131362029;
public static final int view_Q0 = 2131362189;
public static final int view_Q1 = 2131362515;
public static final int view_Q2 = 2131362739;
public static final int view_Q3 = 2131362861;
public static final int view_Q4 = 2131363007;
public static final int view_R = 2131362030;
public static final int view_R0 = 2131362200;
public static final int view_R1 = 2131362518;
public static final int view_R2 = 2131362740;
public static final int view_R3 = 2131362862;
public static final int view_R4 = 2131363008;
public static final int view_S = 2131362031;
public static final int view_S0 = 2131362202;
public static final int view_S1 = 2131362519;
public static final int view_S2 = 2131362741;
public static final int view_S3 = 2131362863;
public static final int view_S4 = 2131363009;
public static final int view_T = 2131362042;
public static final int view_T0 = 2131362207;
public static final int view_T1 = 2131362520;
public static final int view_T2 = 2131362747;
public static final int view_T3 = 2131362864;
public static final int view_T4 = 2131363010;
public static final int view_U = 2131362043;
public static final int view_U0 = 2131362258;
public static final int view_U1 = 2131362525;
public static final int view_U2 = 2131362748;
public static final int view_U3 = 2131362865;
public static final int view_U4 = 2131363011;
public static final int view_V = 2131362044;
public static final int view_V0 = 2131362261;
public static final int view_V1 = 2131362526;
public static final int view_V2 = 2131362749;
public static final int view_V3 = 2131362866;
public static final int view_V4 = 2131363014;
public static final int view_W = 2131362045;
public static final int view_W0 = 2131362262;
public static final int view_W1 = 2131362527;
public static final int view_W2 = 2131362752;
public static final int view_W3 = 2131362867;
public static final int view_W4 = 2131363015;
public static final int view_X = 2131362049;
public static final int view_X0 = 2131362265;
public static final int view_X1 = 2131362528;
public static final int view_X2 = 2131362755;
public static final int view_X3 = 2131362868;
public static final int view_X4 = 2131363016;
public static final int view_Y = 2131362050;
public static final int view_Y0 = 2131362270;
public static final int view_Y1 = 2131362557;
public static final int view_Y2 = 2131362758;
public static final int view_Y3 = 2131362870;
public static final int view_Y4 = 2131363017;
public static final int view_Z = 2131362052;
public static final int view_Z0 = 2131362280;
public static final int view_Z1 = 2131362564;
public static final int view_Z2 = 2131362760;
public static final int view_Z3 = 2131362879;
public static final int view_Z4 = 2131363018;
/**
 * Lowest value in ViewIds, 2131361846, with view_b exactly one above at 2131361847; view_c, the
 * next lowercase name, is 34 higher at 2131361881.
 */
public static final int view_a = 2131361846;
public static final int view_a0 = 2131362060;
public static final int view_a1 = 2131362285;
public static final int view_a2 = 2131362565;
public static final int view_a3 = 2131362764;
public static final int view_a4 = 2131362884;
public static final int view_a5 = 2131363019;
public static final int view_b = 2131361847;
public static final int view_b0 = 2131362064;
public static final int view_b1 = 2131362297;
public static final int view_b2 = 2131362566;
public static final int view_b3 = 2131362767;
public static final int view_b4 = 2131362885;
public static final int view_b5 = 2131363020;
public static final int view_c = 2131361881;
public static final int view_c0 = 2131362078;
public static final int view_c1 = 2131362298;
public static final int view_c2 = 2131362570;
public static final int view_c3 = 2131362769;
public static final int view_c4 = 2131362890;
public static final int view_c5 = 2131363021;
public static final int view_d = 2131361905;
public static final int view_d0 = 2131362079;
public static final int view_d1 = 2131362303;
public static final int view_d2 = 2131362571;
public static final int view_d3 = 2131362770;
public static final int view_d4 = 2131362891;
public static final int view_d5 = 2131363025;
public static final int view_e = 2131361906;
public static final int view_e0 = 2131362080;
public static final int view_e1 = 2131362304;
public static final int view_e2 = 2131362574;
public static final int view_e3 = 2131362771;
public static final int view_e4 = 2131362892;
public static final int view_e5 = 2131363026;
public static final int view_f = 2131361907;
public static final int view_f0 = 2131362082;
public static final int view_f1 = 2131362305;
public static final int view_f2 = 2131362575;
public static final int view_f3 = 2131362772;
public static final int view_f4 = 2131362893;
public static final int view_f5 = 2131363027;
public static final int view_g = 2131361910;
public static final int view_g0 = 2131362083;
public static final int view_g1 = 2131362306;
public static final int view_g2 = 2131362576;
public static final int view_g3 = 2131362773;
public static final int view_g4 = 2131362898;
public static final int view_g5 = 2131363028;
public static final int view_h = 2131361911;
public static final int view_h0 = 2131362087;
public static final int view_h1 = 2131362307;
public static final int view_h2 = 2131362579;
public static final int view_h3 = 2131362774;
public static final int view_h4 = 2131362917;
public static final int view_h5 = 2131363029;
public static final int view_i = 2131361912;
public static final int view_i0 = 2131362088;
public static final int view_i1 = 2131362308;
public static final int view_i2 = 2131362580;
public static final int view_i3 = 2131362775;
public static final int view_i4 = 2131362918;
public static final int view_i5 = 2131363031;
public static final int view_j = 2131361913;
public static final int view_j0 = 2131362089;
public static final int view_j1 = 2131362309;
public static final int view_j2 = 2131362581;
public static final int view_j3 = 2131362776;
public static final int view_j4 = 2131362922;
public static final int view_j5 = 2131363032;
public static final int view_k = 2131361916;
public static final int view_k0 = 2131362090;
public static final int view_k1 = 2131362310;
public static final int view_k2 = 2131362582;
public static final int view_k3 = 2131362777;
public static final int view_k4 = 2131362923;
public static final int view_k5 = 2131363033;
public static final int view_l = 2131361917;
public static final int view_l0 = 2131362091;
public static final int view_l1 = 2131362311;
public static final int view_l2 = 2131362585;
public static final int view_l3 = 2131362780;
public static final int view_l4 = 2131362924;
public static final int view_l5 = 2131363037;
public static final int view_m = 2131361923;
public static final int view_m0 = 2131362101;
public static final int view_m1 = 2131362312;
public static final int view_m2 = 2131362621;
public static final int view_m3 = 2131362781;
public static final int view_m4 = 2131362928;
public static final int view_m5 = 2131363038;
public static final int view_n = 2131361924;
public static final int view_n0 = 2131362106;
public static final int view_n1 = 2131362313;
public static final int view_n2 = 2131362622;
public static final int view_n3 = 2131362782;
public static final int view_n4 = 2131362931;
public static final int view_n5 = 2131363039;
public static final int view_o = 2131361925;
public static final int view_o0 = 2131362107;
public static final int view_o1 = 2131362314;
public static final int view_o2 = 2131362623;
public static final int view_o3 = 2131362783;
public static final int view_o4 = 2131362932;
public static final int view_o5 = 2131363040;
public static final int view_p = 2131361931;
public static final int view_p0 = 2131362108;
public static final int view_p1 = 2131362315;
public static final int view_p2 = 2131362624;
public static final int view_p3 = 2131362784;
public static final int view_p4 = 2131362933;
public static final int view_p5 = 2131363041;
public static final int view_q = 2131361935;
public static final int view_q0 = 2131362109;
public static final int view_q1 = 2131362319;
public static final int view_q2 = 2131362633;
public static final int view_q3 = 2131362785;
public static final int view_q4 = 2131362934;
public static final int view_q5 = 2131363042;
public static final int view_r = 2131361958;
public static final int view_r0 = 2131362114;
public static final int view_r1 = 2131362325;
public static final int view_r2 = 2131362634;
public static final int view_r3 = 2131362786;
public static final int view_r4 = 2131362935;
public static final int view_r5 = 2131363043;
public static final int view_s = 2131361960;
public static final int view_s0 = 2131362117;
public static final int view_s1 = 2131362345;
public static final int view_s2 = 2131362635;
public static final int view_s3 = 2131362787;
public static final int view_s4 = 2131362937;
public static final int view_s5 = 2131363044;
public static final int view_t = 2131361961;
public static final int view_t0 = 2131362118;
public static final int view_t1 = 2131362346;
public static final int view_t2 = 2131362640;
public static final int view_t3 = 2131362788;
public static final int view_t4 = 2131362938;
public static final int view_t5 = 2131363045;
public static final int view_u = 2131361979;
public static final int view_u0 = 2131362119;
public static final int view_u1 = 2131362358;
public static final int view_u2 = 2131362641;
public static final int view_u3 = 2131362789;
public static final int view_u4 = 2131362939;
public static final int view_u5 = 2131363046;
public static final int view_v = 2131361980;
public static final int view_v0 = 2131362120;
public static final int view_v1 = 2131362362;
public static final int view_v2 = 2131362642;
public static final int view_v3 = 2131362792;
public static final int view_v4 = 2131362940;
public static final int view_v5 = 2131363047;
public static final int view_w = 2131361981;
public static final int view_w0 = 2131362121;
public static final int view_w1 = 2131362365;
public static final int view_w2 = 2131362643;
public static final int view_w3 = 2131362793;
public static final int view_w4 = 2131362941;
public static final int view_w5 = 2131363048;
public static final int view_x = 2131361982;
public static final int view_x0 = 2131362122;
public static final int view_x1 = 2131362366;
public static final int view_x2 = 2131362644;
public static final int view_x3 = 2131362796;
public static final int view_x4 = 2131362942;
public static final int view_x5 = 2131363049;
public static final int view_y = 2131361984;
public static final int view_y0 = 2131362124;
public static final int view_y1 = 2131362367;
public static final int view_y2 = 2131362647;
public static final int view_y3 = 2131362806;
public static final int view_y4 = 2131362946;
public static final int view_y5 = 2131363061;
public static final int view_z = 2131361985;
public static final int view_z0 = 2131362131;
public static final int view_z1 = 2131362368;
public static final int view_z2 = 2131362648;
public static final int view_z3 = 2131362811;
public static final int view_z4 = 2131362947;
/**
 * Closes the lowercase suffix-5 run at 2131363063, two above view_y5; view_A5 follows next in
 * value at 2131363064.
 */
public static final int view_z5 = 2131363063;
};
/**
 * Holds 68 constants: every uppercase and lowercase letter as a bare name, plus lowercase a0
 * through p0. Values rise along a..z, A..Z, a0..p0, from drawable_a at 2131230863 to drawable_p0
 * at 2131231531. The lines put uppercase names first, so the source order is not the numeric
 * order.
 */
public static final class DrawableIds
{
public static final int drawable_A = 2131231279;
public static final int drawable_B = 2131231280;
public static final int drawable_C = 2131231281;
public static final int drawable_D = 2131231284;
public static final int drawable_E = 2131231285;
public static final int drawable_F = 2131231287;
public static final int drawable_G = 2131231291;
public static final int drawable_H = 2131231292;
public static final int drawable_I = 2131231293;
public static final int drawable_J = 2131231298;
public static final int drawable_K = 2131231299;
public static final int drawable_L = 2131231300;
public static final int drawable_M = 2131231301;
public static final int drawable_N = 2131231302;
public static final int drawable_O = 2131231303;
public static final int drawable_P = 2131231304;
public static final int drawable_Q = 2131231305;
public static final int drawable_R = 2131231306;
public static final int drawable_S = 2131231307;
public static final int drawable_T = 2131231308;
public static final int drawable_U = 2131231311;
public static final int drawable_V = 2131231312;
public static final int drawable_W = 2131231313;
public static final int drawable_X = 2131231314;
public static final int drawable_Y = 2131231316;
public static final int drawable_Z = 2131231317;
/**
 * Lowest in DrawableIds. drawable_b follows at +1, then drawable_c at 2131230912 and drawable_d at
 * 2131231242. That step of 330 is the widest between neighbours in this holder.
 */
public static final int drawable_a = 2131230863;
public static final int drawable_a0 = 2131231318;
public static final int drawable_b = 2131230864;
public static final int drawable_b0 = 2131231319;
public static final int drawable_c = 2131230912;
public static final int drawable_c0 = 2131231321;
public static final int drawable_d = 2131231242;
public static final int drawable_d0 = 2131231322;
public static final int drawable_e = 2131231243;
public static final int drawable_e0 = 2131231323;
public static final int drawable_f = 2131231244;
public static final int drawable_f0 = 2131231324;
public static final int drawable_g = 2131231245;
public static final int drawable_g0 = 2131231325;
public static final int drawable_h = 2131231248;
public static final int drawable_h0 = 2131231326;
public static final int drawable_i = 2131231249;
public static final int drawable_i0 = 2131231327;
public static final int drawable_j = 2131231250;
public static final int drawable_j0 = 2131231328;
public static final int drawable_k = 2131231251;
public static final int drawable_k0 = 2131231329;
public static final int drawable_l = 2131231258;
public static final int drawable_l0 = 2131231330;
public static final int drawable_m = 2131231260;
public static final int drawable_m0 = 2131231331;
public static final int drawable_n = 2131231261;
public static final int drawable_n0 = 2131231332;
public static final int drawable_o = 2131231262;
/**
 * Breaks the run: drawable_a0 through drawable_n0 climb by one or two from 2131231318 to
 * 2131231332. drawable_o0 is 105 past drawable_n0, and drawable_p0 is another 94 past that.
 */
public static final int drawable_o0 = 2131231437;
public static final int drawable_p = 2131231266;
public static final int drawable_p0 = 2131231531;
public static final int drawable_q = 2131231268;
public static final int drawable_r = 2131231269;
public static final int drawable_s = 2131231270;
public static final int drawable_t = 2131231271;
public static final int drawable_u = 2131231272;
public static final int drawable_v = 2131231273;
public static final int drawable_w = 2131231274;
public static final int drawable_x = 2131231275;
public static final int drawable_y = 2131231276;
/**
 * At 2131231278, one below drawable_A, whose line opens the holder; drawable_z is the last bare
 * lowercase name in value order and drawable_A the first uppercase one.
 */
public static final int drawable_z = 2131231278;
};
/**
 * Holds 117 constants: each uppercase letter bare and with suffix 0, each lowercase letter bare
 * and with suffix 0, and lowercase a1 through m1. Values rise along a..z, A..Z, a0..z0, A0..Z0,
 * a1..m1, from color_a at 2131099677 to color_m1 at 2131100640. The stretch from color_x
 * (2131099723) to color_P0 (2131099793) is unbroken, 71 names on 71 consecutive numbers.
 */
public static final class ColorIds
{
/**
 * Starts a block of 68 consecutive values. color_A to color_Z cover 2131099726 to 2131099751,
 * color_a0 to color_z0 continue from 2131099752, and color_A0 to color_P0 end the block at
 * 2131099793. So color_A0 equals color_Z plus 27.
 */
public static final int color_A = 2131099726;
public static final int color_A0 = 2131099778;
public static final int color_B = 2131099727;
public static final int color_B0 = 2131099779;
public static final int color_C = 2131099728;
public static final int color_C0 = 2131099780;
public static final int color_D = 2131099729;
public static final int color_D0 = 2131099781;
public static final int color_E = 2131099730;
public static final int color_E0 = 2131099782;
public static final int color_F = 2131099731;
public static final int color_F0 = 2131099783;
public static final int color_G = 2131099732;
public static final int color_G0 = 2131099784;
public static final int color_H = 2131099733;
public static final int color_H0 = 2131099785;
public static final int color_I = 2131099734;
public static final int color_I0 = 2131099786;
public static final int color_J = 2131099735;
public static final int color_J0 = 2131099787;
public static final int color_K = 2131099736;
public static final int color_K0 = 2131099788;
public static final int color_L = 2131099737;
public static final int color_L0 = 2131099789;
public static final int color_M = 2131099738;
public static final int color_M0 = 2131099790;
public static final int color_N = 2131099739;
public static final int color_N0 = 2131099791;
public static final int color_O = 2131099740;
public static final int color_O0 = 2131099792;
public static final int color_P = 2131099741;
public static final int color_P0 = 2131099793;
public static final int color_Q = 2131099742;
/**
 * First value after the consecutive block: 2131100605, which is 812 above color_P0. color_R0 sits
 * ten higher, and the names from color_R0 through color_l1 then climb by exactly one, up to
 * 2131100635.
 */
public static final int color_Q0 = 2131100605;
public static final int color_R = 2131099743;
public static final int color_R0 = 2131100615;
public static final int color_S = 2131099744;
public static final int color_S0 = 2131100616;
public static final int color_T = 2131099745;
public static final int color_T0 = 2131100617;
public static final int color_U = 2131099746;
public static final int color_U0 = 2131100618;
public static final int color_V = 2131099747;
public static final int color_V0 = 2131100619;
public static final int color_W = 2131099748;
public static final int color_W0 = 2131100620;
public static final int color_X = 2131099749;
public static final int color_X0 = 2131100621;
public static final int color_Y = 2131099750;
public static final int color_Y0 = 2131100622;
public static final int color_Z = 2131099751;
public static final int color_Z0 = 2131100623;
/**
 * Lowest in ColorIds. color_a through color_n run one apart, from 2131099677 to 2131099690, before
 * color_o jumps by 7 to 2131099697.
 */
public static final int color_a = 2131099677;
public static final int color_a0 = 2131099752;
public static final int color_a1 = 2131100624;
public static final int color_b = 2131099678;
public static final int color_b0 = 2131099753;
public static final int color_b1 = 2131100625;
public static final int color_c = 2131099679;
public static final int color_c0 = 2131099754;
public static final int color_c1 = 2131100626;
public static final int color_d = 2131099680;
public static final int color_d0 = 2131099755;
public static final int color_d1 = 2131100627;
public static final int color_e = 2131099681;
public static final int color_e0 = 2131099756;
public static final int color_e1 = 2131100628;
public static final int color_f = 2131099682;
public static final int color_f0 = 2131099757;
public static final int color_f1 = 2131100629;
public static final int color_g = 2131099683;
public static final int color_g0 = 2131099758;
public static final int color_g1 = 2131100630;
public static final int color_h = 2131099684;
public static final int color_h0 = 2131099759;
public static final int color_h1 = 2131100631;
public static final int color_i = 2131099685;
public static final int color_i0 = 2131099760;
public static final int color_i1 = 2131100632;
public static final int color_j = 2131099686;
public static final int color_j0 = 2131099761;
public static final int color_j1 = 2131100633;
public static final int color_k = 2131099687;
public static final int color_k0 = 2131099762;
public static final int color_k1 = 2131100634;
public static final int color_l = 2131099688;
public static final int color_l0 = 2131099763;
public static final int color_l1 = 2131100635;
public static final int color_m = 2131099689;
public static final int color_m0 = 2131099764;
/**
 * Highest color value, 2131100640, five above color_l1; no suffix-1 name exists past the letter m.
 */
public static final int color_m1 = 2131100640;
public static final int color_n = 2131099690;
public static final int color_n0 = 2131099765;
public static final int color_o = 2131099697;
public static final int color_o0 = 2131099766;
public static final int color_p = 2131099698;
public static final int color_p0 = 2131099767;
public static final int color_q = 2131099699;
public static final int color_q0 = 2131099768;
public static final int color_r = 2131099700;
public static final int color_r0 = 2131099769;
public static final int color_s = 2131099701;
public static final int color_s0 = 2131099770;
public static final int color_t = 2131099702;
public static final int color_t0 = 2131099771;
public static final int color_u = 2131099703;
public static final int color_u0 = 2131099772;
public static final int color_v = 2131099704;
public static final int color_v0 = 2131099773;
public static final int color_w = 2131099705;
public static final int color_w0 = 2131099774;
public static final int color_x = 2131099723;
public static final int color_x0 = 2131099775;
public static final int color_y = 2131099724;
public static final int color_y0 = 2131099776;
public static final int color_z = 2131099725;
/**
 * 2131099777, one below color_A0 at 2131099778; the lowercase suffix-0 names and A0 to P0 all lie
 * in the consecutive block that starts at color_A.
 */
public static final int color_z0 = 2131099777;
};
/**
 * A single constant, 2132148228. It is the largest value in the file, 130223 above style_n, the
 * top StyleIds value.
 */
public static final class XmlIds
{
public static final int xml_a = 2132148228;
};
/**
 * Holds 14 constants whose values do not follow name order. Sorted by value they run c, d, a, b,
 * e, g, f, h, i, j, k, l, m, n, from 2132017164 to 2132018005. They form clusters of adjacent
 * numbers: c, d, a and b on 2132017164 to 2132017167; e, g and f on 2132017454 to 2132017456; h
 * and i; k and l; m and n. style_j stands alone at 2132017649.
 */
public static final class StyleIds
{
public static final int style_a = 2132017166;
public static final int style_b = 2132017167;
/**
 * Lowest style value, 2132017164, two below style_a. Its place after style_b in the source has no
 * effect, since callers only see the literal.
 */
public static final int style_c = 2132017164;
public static final int style_d = 2132017165;
public static final int style_e = 2132017454;
/**
 * Set to 2132017456, one above style_g, so f and g are swapped relative to their letters. Sorting
 * or comparing these by value puts style_g before style_f.
 */
public static final int style_f = 2132017456;
public static final int style_g = 2132017455;
public static final int style_h = 2132017548;
public static final int style_i = 2132017549;
public static final int style_j = 2132017649;
public static final int style_k = 2132017776;
public static final int style_l = 2132017777;
/**
 * At 2132018004, 227 above style_l; style_n is one more at 2132018005.
 */
public static final int style_m = 2132018004;
public static final int style_n = 2132018005;
};
public static final class TextIds
{
/**
 * At 2131951673, above all 26 bare lowercase names, which span text_a at 2131951616 to text_z at
 * 2131951671. text_A through text_Y then run one apart up to 2131951697, before text_Z jumps by 7
 * to 2131951704.
 */
public static final int text_A = 2131951673;
public static final int text_A0 = 2131951742;
public static final int text_A1 = 2131952562;
public static final int text_A2 = 2131952682;
public static final int text_A3 = 2131953291;
public static final int text_A4 = 2131953415;
public static final int text_A5 = 2131953485;
public static final int text_A6 = 2131953543;
public static final int text_A7 = 2131953600;
public static final int text_A8 = 2131953663;
public static final int text_A9 = 2131953723;
public static final int text_B = 2131951674;
public static final int text_B0 = 2131951743;
public static final int text_B1 = 2131952564;
public static final int text_B2 = 2131952683;
public static final int text_B3 = 2131953292;
public static final int text_B4 = 2131953416;
public static final int text_B5 = 2131953486;
public static final int text_B6 = 2131953544;
public static final int text_B7 = 2131953601;
public static final int text_B8 = 2131953664;
public static final int text_B9 = 2131953724;
public static final int text_C = 2131951675;
public static final int text_C0 = 2131951744;
public static final int text_C1 = 2131952565;
public static final int text_C2 = 2131952684;
public static final int text_C3 = 2131953293;
public static final int text_C4 = 2131953417;
public static final int text_C5 = 2131953487;
public static final int text_C6 = 2131953545;
public static final int text_C7 = 2131953602;
/**
 * Starts an unbroken stretch of 59 consecutive values, 2131953673 to 2131953731. It runs through
 * text_C8 to text_Z8, then text_a9 to text_z9, then text_A9 to text_I9. text_C8 itself is 9 above
 * text_B8.
 */
public static final int text_C8 = 2131953673;
public static final int text_C9 = 2131953725;
public static final int text_D = 2131951676;
public static final int text_D0 = 2131951745;
public static final int text_D1 = 2131952566;
public static final int text_D2 = 2131952685;
public static final int text_D3 = 2131953294;
public static final int text_D4 = 2131953418;
public static final int text_D5 = 2131953488;
public static final int text_D6 = 2131953546;
public static final int text_D7 = 2131953603;
public static final int text_D8 = 2131953674;
public static final int text_D9 = 2131953726;
public static final int text_E = 2131951677;
public static final int text_E0 = 2131951746;
public static final int text_E1 = 2131952567;
public static final int text_E2 = 2131952686;
public static final int text_E3 = 2131953357;
public static final int text_E4 = 2131953419;
public static final int text_E5 = 2131953489;
public static final int text_E6 = 2131953547;
public static final int text_E7 = 2131953604;
public static final int text_E8 = 2131953675;
public static final int text_E9 = 2131953727;
public static final int text_F = 2131951678;
public static final int text_F0 = 2131951747;
public static final int text_F1 = 2131952568;
public static final int text_F2 = 2131952687;
public static final int text_F3 = 2131953358;
public static final int text_F4 = 2131953421;
public static final int text_F5 = 2131953490;
public static final int text_F6 = 2131953548;
public static final int text_F7 = 2131953605;
public static final int text_F8 = 2131953676;
public static final int text_F9 = 2131953728;
public static final int text_G = 2131951679;
public static final int text_G0 = 2131951748;
public static final int text_G1 = 2131952569;
public static final int text_G2 = 2131952688;
public static final int text_G3 = 2131953359;
public static final int text_G4 = 2131953426;
public static final int text_G5 = 2131953491;
public static final int text_G6 = 2131953551;
public static final int text_G7 = 2131953606;
public static final int text_G8 = 2131953677;
public static final int text_G9 = 2131953729;
public static final int text_H = 2131951680;
public static final int text_H0 = 2131951749;
public static final int text_H1 = 2131952570;
public static final int text_H2 = 2131952689;
public static final int text_H3 = 2131953361;
public static final int text_H4 = 2131953427;
public static final int text_H5 = 2131953492;
public static final int text_H6 = 2131953552;
public static final int text_H7 = 2131953607;
public static final int text_H8 = 2131953678;
public static final int text_H9 = 2131953730;
public static final int text_I = 2131951681;
public static final int text_I0 = 2131951752;
public static final int text_I1 = 2131952571;
public static final int text_I2 = 2131952691;
public static final int text_I3 = 2131953362;
public static final int text_I4 = 2131953428;
public static final int text_I5 = 2131953493;
public static final int text_I6 = 2131953553;
public static final int text_I7 = 2131953608;
public static final int text_I8 = 2131953679;
public static final int text_I9 = 2131953731;
public static final int text_J = 2131951682;
public static final int text_J0 = 2131951753;
public static final int text_J1 = 2131952572;
public static final int text_J2 = 2131952692;
public static final int text_J3 = 2131953363;
public static final int text_J4 = 2131953429;
public static final int text_J5 = 2131953494;
public static final int text_J6 = 2131953554;
public static final int text_J7 = 2131953610;
public static final int text_J8 = 2131953680;
public static final int text_K = 2131951683;
public static final int text_K0 = 2131951754;
public static final int text_K1 = 2131952573;
public static final int text_K2 = 2131952693;
public static final int text_K3 = 2131953364;
public static final int text_K4 = 2131953435;
public static final int text_K5 = 2131953495;
public static final int text_K6 = 2131953555;
public static final int text_K7 = 2131953612;
public static final int text_K8 = 2131953681;
public static final int text_L = 2131951684;
public static final int text_L0 = 2131951773;
public static final int text_L1 = 2131952574;
public static final int text_L2 = 2131952694;
public static final int text_L3 = 2131953365;
public static final int text_L4 = 2131953436;
public static final int text_L5 = 2131953496;
public static final int text_L6 = 2131953556;
public static final int text_L7 = 2131953613;
public static final int text_L8 = 2131953682;
public static final int text_M = 2131951685;
public static final int text_M0 = 2131951774;
public static final int text_M1 = 2131952575;
public static final int text_M2 = 2131952695;
public static final int text_M3 = 2131953366;
public static final int text_M4 = 2131953438;
public static final int text_M5 = 2131953497;
public static final int text_M6 = 2131953557;
public static final int text_M7 = 2131953615;
public static final int text_M8 = 2131953683;
public static final int text_N = 2131951686;
public static final int text_N0 = 2131951775;
public static final int text_N1 = 2131952576;
public static final int text_N2 = 2131952696;
public static final int text_N3 = 2131953367;
public static final int text_N4 = 2131953439;
public static final int text_N5 = 2131953498;
public static final int text_N6 = 2131953558;
public static final int text_N7 = 2131953616;
public static final int text_N8 = 2131953684;
public static final int text_O = 2131951687;
public static final int text_O0 = 2131951776;
public static final int text_O1 = 2131952577;
public static final int text_O2 = 2131952697;
public static final int text_O3 = 2131953368;
public static final int text_O4 = 2131953440;
public static final int text_O5 = 2131953499;
public static final int text_O6 = 2131953559;
public static final int text_O7 = 2131953617;
public static final int text_O8 = 2131953685;
public static final int text_P = 2131951688;
public static final int text_P0 = 2131951777;
public static final int text_P1 = 2131952578;
public static final int text_P2 = 2131952698;
public static final int text_P3 = 2131953369;
public static final int text_P4 = 2131953441;
public static final int text_P5 = 2131953500;
public static final int text_P6 = 2131953560;
public static final int text_P7 = 2131953618;
public static final int text_P8 = 2131953686;
public static final int text_Q = 2131951689;
public static final int text_Q0 = 2131951778;
public static final int text_Q1 = 2131952579;
public static final int text_Q2 = 2131952699;
public static final int text_Q3 = 2131953371;
public static final int text_Q4 = 2131953442;
public static final int text_Q5 = 2131953501;
public static final int text_Q6 = 2131953561;
public static final int text_Q7 = 2131953619;
public static final int text_Q8 = 2131953687;
public static final int text_R = 2131951690;
public static final int text_R0 = 2131951779;
public static final int text_R1 = 2131952580;
public static final int text_R2 = 2131952702;
public static final int text_R3 = 2131953372;
public static final int text_R4 = 2131953443;
public static final int text_R5 = 2131953502;
public static final int text_R6 = 2131953562;
public static final int text_R7 = 2131953620;
public static final int text_R8 = 2131953688;
public static final int text_S = 2131951691;
public static final int text_S0 = 2131951780;
public static final int text_S1 = 2131952581;
public static final int text_S2 = 2131952703;
public static final int text_S3 = 2131953373;
public static final int text_S4 = 2131953444;
public static final int text_S5 = 2131953503;
public static final int text_S6 = 2131953563;
public static final int text_S7 = 2131953621;
public static final int text_S8 = 2131953689;
public static final int text_T = 2131951692;
public static final int text_T0 = 2131951781;
public static final int text_T1 = 2131952582;
public static final int text_T2 = 2131952706;
public static final int text_T3 = 2131953374;
public static final int text_T4 = 2131953445;
public static final int text_T5 = 2131953504;
public static final int text_T6 = 2131953564;
public static final int text_T7 = 2131953622;
public static final int text_T8 = 2131953690;
public static final int text_U = 2131951693;
public static final int text_U0 = 2131951782;
public static final int text_U1 = 2131952583;
/**
 * Jumps 452 past text_T2 (2131952706) to 2131953158. text_V2 to text_Z2 then follow closely, and
 * the lowercase suffix-3 run resumes right after, with text_a3 at 2131953165.
 */
public static final int text_U2 = 2131953158;
public static final int text_U3 = 2131953375;
public static final int text_U4 = 2131953446;
public static final int text_U5 = 2131953505;
public static final int text_U6 = 2131953565;
public static final int text_U7 = 2131953623;
public static final int text_U8 = 2131953691;
public static final int text_V = 2131951694;
public static final int text_V0 = 2131952520;
public static final int text_V1 = 2131952584;
public static final int text_V2 = 2131953159;
public static final int text_V3 = 2131953376;
public static final int text_V4 = 2131953447;
public static final int text_V5 = 2131953506;
public static final int text_V6 = 2131953566;
public static final int text_V7 = 2131953624;
public static final int text_V8 = 2131953692;
public static final int text_W = 2131951695;
public static final int text_W0 = 2131952521;
public static final int text_W1 = 2131952585;
public static final int text_W2 = 2131953160;
public static final int text_W3 = 2131953377;
public static final int text_W4 = 2131953448;
public static final int text_W5 = 2131953507;
public static final int text_W6 = 2131953567;
public static final int text_W7 = 2131953625;
public static final int text_W8 = 2131953693;
public static final int text_X = 2131951696;
public static final int text_X0 = 2131952522;
public static final int text_X1 = 2131952586;
public static final int text_X2 = 2131953161;
public static final int text_X3 = 2131953378;
public static final int text_X4 = 2131953449;
public static final int text_X5 = 2131953508;
public static final int text_X6 = 2131953568;
public static final int text_X7 = 2131953626;
public static final int text_X8 = 2131953694;
public static final int text_Y = 2131951697;
public static final int text_Y0 = 2131952523;
public static final int text_Y1 = 2131952587;
public static final int text_Y2 = 2131953163;
public static final int text_Y3 = 2131953379;
public static final int text_Y4 = 2131953450;
public static final int text_Y5 = 2131953509;
public static final int text_Y6 = 2131953569;
public static final int text_Y7 = 2131953627;
public static final int text_Y8 = 2131953695;
public static final int text_Z = 2131951704;
public static final int text_Z0 = 2131952524;
public static final int text_Z1 = 2131952588;
public static final int text_Z2 = 2131953164;
public static final int text_Z3 = 2131953380;
public static final int text_Z4 = 2131953451;
public static final int text_Z5 = 2131953510;
public static final int text_Z6 = 2131953570;
public static final int text_Z7 = 2131953628;
public static final int text_Z8 = 2131953696;
/**
 * Lowest value in TextIds, 2131951616. text_b is one above it, and text_c skips 29 further to
 * 2131951646.
 */
public static final int text_a = 2131951616;
public static final int text_a0 = 2131951705;
public static final int text_a1 = 2131952525;
public static final int text_a2 = 2131952589;
public static final int text_a3 = 2131953165;
public static final int text_a4 = 2131953381;
public static final int text_a5 = 2131953452;
public static final int text_a6 = 2131953511;
public static final int text_a7 = 2131953571;
public static final int text_a8 = 2131953629;
public static final int text_a9 = 2131953697;
public static final int text_b = 2131951617;
public static final int text_b0 = 2131951706;
public static final int text_b1 = 2131952526;
public static final int text_b2 = 2131952590;
public static final int text_b3 = 2131953166;
public static final int text_b4 = 2131953382;
public static final int text_b5 = 2131953453;
public static final int text_b6 = 2131953513;
public static final int text_b7 = 2131953572;
public static final int text_b8 = 2131953630;
public static final int text_b9 = 2131953698;
public static final int text_c = 2131951646;
public static final int text_c0 = 2131951707;
public static final int text_c1 = 2131952532;
public static final int text_c2 = 2131952591;
public static final int text_c3 = 2131953167;
public static final int text_c4 = 2131953383;
public static final int text_c5 = 2131953454;
public static final int text_c6 = 2131953514;
public static final int text_c7 = 2131953573;
public static final int text_c8 = 2131953631;
public static final int text_c9 = 2131953699;
public static final int text_d = 2131951647;
public static final int text_d0 = 2131951708;
public static final int text_d1 = 2131952533;
public static final int text_d2 = 2131952601;
public static final int text_d3 = 2131953168;
public static final int text_d4 = 2131953384;
public static final int text_d5 = 2131953455;
public static final int text_d6 = 2131953515;
public static final int text_d7 = 2131953574;
public static final int text_d8 = 2131953632;
public static final int text_d9 = 2131953700;
public static final int text_e = 2131951648;
public static final int text_e0 = 2131951716;
public static final int text_e1 = 2131952534;
public static final int text_e2 = 2131952602;
public static final int text_e3 = 2131953169;
public static final int text_e4 = 2131953385;
public static final int text_e5 = 2131953456;
public static final int text_e6 = 2131953521;
public static final int text_e7 = 2131953575;
public static final int text_e8 = 2131953633;
public static final int text_e9 = 2131953701;
public static final int text_f = 2131951650;
public static final int text_f0 = 2131951717;
public static final int text_f1 = 2131952535;
public static final int text_f2 = 2131952657;
public static final int text_f3 = 2131953170;
public static final int text_f4 = 2131953386;
public static final int text_f5 = 2131953457;
public static final int text_f6 = 2131953522;
public static final int text_f7 = 2131953576;
public static final int text_f8 = 2131953634;
public static final int text_f9 = 2131953702;
public static final int text_g = 2131951651;
public static final int text_g0 = 2131951718;
public static final int text_g1 = 2131952536;
public static final int text_g2 = 2131952658;
public static final int text_g3 = 2131953176;
public static final int text_g4 = 2131953387;
public static final int text_g5 = 2131953458;
public static final int text_g6 = 2131953523;
public static final int text_g7 = 2131953577;
public static final int text_g8 = 2131953635;
public static final int text_g9 = 2131953703;
public static final int text_h = 2131951652;
public static final int text_h0 = 2131951719;
public static final int text_h1 = 2131952537;
public static final int text_h2 = 2131952659;
public static final int text_h3 = 2131953178;
public static final int text_h4 = 2131953388;
public static final int text_h5 = 2131953459;
public static final int text_h6 = 2131953524;
public static final int text_h7 = 2131953578;
public static final int text_h8 = 2131953636;
public static final int text_h9 = 2131953704;
public static final int text_i = 2131951653;
public static final int text_i0 = 2131951720;
public static final int text_i1 = 2131952538;
public static final int text_i2 = 2131952660;
public static final int text_i3 = 2131953179;
public static final int text_i4 = 2131953392;
public static final int text_i5 = 2131953462;
public static final int text_i6 = 2131953525;
public static final int text_i7 = 2131953581;
public static final int text_i8 = 2131953637;
public static final int text_i9 = 2131953705;
public static final int text_j = 2131951654;
public static final int text_j0 = 2131951721;
public static final int text_j1 = 2131952539;
public static final int text_j2 = 2131952662;
public static final int text_j3 = 2131953180;
public static final int text_j4 = 2131953393;
public static final int text_j5 = 2131953463;
public static final int text_j6 = 2131953526;
public static final int text_j7 = 2131953582;
public static final int text_j8 = 2131953638;
public static final int text_j9 = 2131953706;
public static final int text_k = 2131951655;
public static final int text_k0 = 2131951722;
public static final int text_k1 = 2131952540;
public static final int text_k2 = 2131952666;
public static final int text_k3 = 2131953253;
public static final int text_k4 = 2131953394;
public static final int text_k5 = 2131953468;
public static final int text_k6 = 2131953527;
public static final int text_k7 = 2131953583;
public static final int text_k8 = 2131953639;
public static final int text_k9 = 2131953707;
public static final int text_l = 2131951656;
public static final int text_l0 = 2131951723;
public static final int text_l1 = 2131952541;
public static final int text_l2 = 2131952667;
public static final int text_l3 = 2131953254;
public static final int text_l4 = 2131953395;
public static final int text_l5 = 2131953469;
public static final int text_l6 = 2131953528;
public static final int text_l7 = 2131953584;
public static final int text_l8 = 2131953640;
public static final int text_l9 = 2131953708;
public static final int text_m = 2131951657;
public static final int text_m0 = 2131951724;
public static final int text_m1 = 2131952543;
public static final int text_m2 = 2131952668;
public static final int text_m3 = 2131953255;
public static final int text_m4 = 2131953397;
public static final int text_m5 = 2131953471;
public static final int text_m6 = 2131953529;
public static final int text_m7 = 2131953585;
public static final int text_m8 = 2131953641;
public static final int text_m9 = 2131953709;
public static final int text_n = 2131951658;
public static final int text_n0 = 2131951725;
public static final int text_n1 = 2131952546;
public static final int text_n2 = 2131952669;
public static final int text_n3 = 2131953278;
public static final int text_n4 = 2131953400;
public static final int text_n5 = 2131953472;
public static final int text_n6 = 2131953530;
public static final int text_n7 = 2131953586;
public static final int text_n8 = 2131953642;
public static final int text_n9 = 2131953710;
public static final int text_o = 2131951659;
public static final int text_o0 = 2131951726;
public static final int text_o1 = 2131952547;
public static final int text_o2 = 2131952670;
public static final int text_o3 = 2131953279;
public static final int text_o4 = 2131953401;
public static final int text_o5 = 2131953473;
public static final int text_o6 = 2131953531;
public static final int text_o7 = 2131953587;
public static final int text_o8 = 2131953643;
public static final int text_o9 = 2131953711;
public static final int text_p = 2131951660;
public static final int text_p0 = 2131951727;
public static final int text_p1 = 2131952548;
public static final int text_p2 = 2131952671;
public static final int text_p3 = 2131953280;
public static final int text_p4 = 2131953403;
public static final int text_p5 = 2131953474;
public static final int text_p6 = 2131953532;
public static final int text_p7 = 2131953588;
public static final int text_p8 = 2131953644;
public static final int text_p9 = 2131953712;
public static final int text_q = 2131951661;
public static final int text_q0 = 2131951731;
public static final int text_q1 = 2131952552;
public static final int text_q2 = 2131952672;
public static final int text_q3 = 2131953281;
public static final int text_q4 = 2131953404;
public static final int text_q5 = 2131953475;
public static final int text_q6 = 2131953533;
public static final int text_q7 = 2131953589;
public static final int text_q8 = 2131953645;
public static final int text_q9 = 2131953713;
public static final int text_r = 2131951662;
public static final int text_r0 = 2131951732;
public static final int text_r1 = 2131952553;
public static final int text_r2 = 2131952673;
public static final int text_r3 = 2131953282;
public static final int text_r4 = 2131953405;
public static final int text_r5 = 2131953476;
public static final int text_r6 = 2131953534;
public static final int text_r7 = 2131953590;
public static final int text_r8 = 2131953646;
public static final int text_r9 = 2131953714;
public static final int text_s = 2131951663;
public static final int text_s0 = 2131951733;
public static final int text_s1 = 2131952554;
public static final int text_s2 = 2131952674;
public static final int text_s3 = 2131953283;
public static final int text_s4 = 2131953407;
public static final int text_s5 = 2131953477;
public static final int text_s6 = 2131953535;
public static final int text_s7 = 2131953591;
public static final int text_s8 = 2131953647;
public static final int text_s9 = 2131953715;
public static final int text_t = 2131951664;
public static final int text_t0 = 2131951734;
public static final int text_t1 = 2131952555;
public static final int text_t2 = 2131952675;
public static final int text_t3 = 2131953284;
public static final int text_t4 = 2131953408;
public static final int text_t5 = 2131953478;
public static final int text_t6 = 2131953536;
public static final int text_t7 = 2131953592;
public static final int text_t8 = 2131953652;
public static final int text_t9 = 2131953716;
public static final int text_u = 2131951665;
public static final int text_u0 = 2131951735;
public static final int text_u1 = 2131952556;
public static final int text_u2 = 2131952676;
public static final int text_u3 = 2131953285;
public static final int text_u4 = 2131953409;
public static final int text_u5 = 2131953479;
public static final int text_u6 = 2131953537;
public static final int text_u7 = 2131953593;
public static final int text_u8 = 2131953656;
public static final int text_u9 = 2131953717;
public static final int text_v = 2131951666;
public static final int text_v0 = 2131951736;
public static final int text_v1 = 2131952557;
public static final int text_v2 = 2131952677;
public static final int text_v3 = 2131953286;
public static final int text_v4 = 2131953410;
public static final int text_v5 = 2131953480;
public static final int text_v6 = 2131953538;
public static final int text_v7 = 2131953594;
public static final int text_v8 = 2131953657;
public static final int text_v9 = 2131953718;
public static final int text_w = 2131951667;
public static final int text_w0 = 2131951737;
public static final int text_w1 = 2131952558;
public static final int text_w2 = 2131952678;
public static final int text_w3 = 2131953287;
public static final int text_w4 = 2131953411;
public static final int text_w5 = 2131953481;
public static final int text_w6 = 2131953539;
public static final int text_w7 = 2131953595;
public static final int text_w8 = 2131953658;
public static final int text_w9 = 2131953719;
public static final int text_x = 2131951669;
public static final int text_x0 = 2131951738;
public static final int text_x1 = 2131952559;
public static final int text_x2 = 2131952679;
public static final int text_x3 = 2131953288;
public static final int text_x4 = 2131953412;
public static final int text_x5 = 2131953482;
public static final int text_x6 = 2131953540;
public static final int text_x7 = 2131953596;
public static final int text_x8 = 2131953660;
public static final int text_x9 = 2131953720;
public static final int text_y = 2131951670;
public static final int text_y0 = 2131951739;
public static final int text_y1 = 2131952560;
public static final int text_y2 = 2131952680;
public static final int text_y3 = 2131953289;
public static final int text_y4 = 2131953413;
public static final int text_y5 = 2131953483;
public static final int text_y6 = 2131953541;
public static final int text_y7 = 2131953597;
public static final int text_y8 = 2131953661;
public static final int text_y9 = 2131953721;
public static final int text_z = 2131951671;
public static final int text_z0 = 2131951741;
public static final int text_z1 = 2131952561;
public static final int text_z2 = 2131952681;
public static final int text_z3 = 2131953290;
public static final int text_z4 = 2131953414;
public static final int text_z5 = 2131953484;
public static final int text_z6 = 2131953542;
public static final int text_z7 = 2131953599;
public static final int text_z8 = 2131953662;
/**
 * At 2131953722. The uppercase suffix-9 names follow it one apart, from text_A9 at 2131953723 up
 * to text_I9 at 2131953731, the highest value in the holder.
 */
public static final int text_z9 = 2131953722;
};
/**
 * Four constants on four consecutive values, plural_a at 2131755008 to plural_d at 2131755011.
 * Each one is plural_a plus its letter's distance from a.
 */
public static final class PluralIds
{
public static final int plural_a = 2131755008;
public static final int plural_b = 2131755009;
public static final int plural_c = 2131755010;
public static final int plural_d = 2131755011;
};
/**
 * Holds 82 constants: every letter in both cases as a bare name, lowercase a0 to z0, and uppercase
 * A0 to D0. Values rise along a..z, A..Z, a0..z0, A0..D0, from layout_a at 2131558428 to layout_D0
 * at 2131558611.
 */
public static final class LayoutIds
{
public static final int layout_A = 2131558477;
public static final int layout_A0 = 2131558607;
public static final int layout_B = 2131558478;
public static final int layout_B0 = 2131558608;
public static final int layout_C = 2131558479;
public static final int layout_C0 = 2131558609;
public static final int layout_D = 2131558480;
public static final int layout_D0 = 2131558611;
public static final int layout_E = 2131558481;
public static final int layout_F = 2131558482;
public static final int layout_G = 2131558483;
public static final int layout_H = 2131558484;
public static final int layout_I = 2131558485;
public static final int layout_J = 2131558486;
public static final int layout_K = 2131558487;
public static final int layout_L = 2131558488;
public static final int layout_M = 2131558489;
/**
 * Jumps 11 past layout_M (2131558489) to 2131558500. layout_N through layout_Z, then layout_a0 and
 * layout_b0, climb one at a time up to 2131558514.
 */
public static final int layout_N = 2131558500;
public static final int layout_O = 2131558501;
public static final int layout_P = 2131558502;
public static final int layout_Q = 2131558503;
public static final int layout_R = 2131558504;
public static final int layout_S = 2131558505;
public static final int layout_T = 2131558506;
public static final int layout_U = 2131558507;
public static final int layout_V = 2131558508;
public static final int layout_W = 2131558509;
public static final int layout_X = 2131558510;
public static final int layout_Y = 2131558511;
public static final int layout_Z = 2131558512;
/**
 * Begins a run of 21 consecutive values: layout_a through layout_u take 2131558428 to 2131558448.
 * layout_v then jumps 23 to 2131558471.
 */
public static final int layout_a = 2131558428;
public static final int layout_a0 = 2131558513;
public static final int layout_b = 2131558429;
public static final int layout_b0 = 2131558514;
public static final int layout_c = 2131558430;
/**
 * Lands 61 above layout_b0, at 2131558575, the widest step between neighbours in LayoutIds. The
 * names after it through layout_q0 climb by one.
 */
public static final int layout_c0 = 2131558575;
public static final int layout_d = 2131558431;
public static final int layout_d0 = 2131558576;
public static final int layout_e = 2131558432;
public static final int layout_e0 = 2131558577;
public static final int layout_f = 2131558433;
public static final int layout_f0 = 2131558578;
public static final int layout_g = 2131558434;
public static final int layout_g0 = 2131558579;
public static final int layout_h = 2131558435;
public static final int layout_h0 = 2131558580;
public static final int layout_i = 2131558436;
public static final int layout_i0 = 2131558581;
public static final int layout_j = 2131558437;
public static final int layout_j0 = 2131558582;
public static final int layout_k = 2131558438;
public static final int layout_k0 = 2131558583;
public static final int layout_l = 2131558439;
public static final int layout_l0 = 2131558584;
public static final int layout_m = 2131558440;
public static final int layout_m0 = 2131558585;
public static final int layout_n = 2131558441;
public static final int layout_n0 = 2131558586;
public static final int layout_o = 2131558442;
public static final int layout_o0 = 2131558587;
public static final int layout_p = 2131558443;
public static final int layout_p0 = 2131558588;
public static final int layout_q = 2131558444;
public static final int layout_q0 = 2131558589;
public static final int layout_r = 2131558445;
public static final int layout_r0 = 2131558592;
public static final int layout_s = 2131558446;
public static final int layout_s0 = 2131558593;
public static final int layout_t = 2131558447;
public static final int layout_t0 = 2131558594;
public static final int layout_u = 2131558448;
public static final int layout_u0 = 2131558595;
public static final int layout_v = 2131558471;
public static final int layout_v0 = 2131558596;
public static final int layout_w = 2131558472;
public static final int layout_w0 = 2131558599;
public static final int layout_x = 2131558474;
public static final int layout_x0 = 2131558600;
public static final int layout_y = 2131558475;
public static final int layout_y0 = 2131558601;
public static final int layout_z = 2131558476;
/**
 * At 2131558606, five above layout_y0. layout_A0 continues one higher at 2131558607, and layout_D0
 * ends the holder at 2131558611, skipping 2131558610.
 */
public static final int layout_z0 = 2131558606;
};
/**
 * Eight constants. anim_a to anim_g sit on the seven consecutive values 2130772044 to 2130772050,
 * and anim_h is five past anim_g at 2130772055. This holder has the lowest values in the file.
 */
public static final class AnimIds
{
public static final int anim_a = 2130772044;
public static final int anim_b = 2130772045;
public static final int anim_c = 2130772046;
public static final int anim_d = 2130772047;
public static final int anim_e = 2130772048;
public static final int anim_f = 2130772049;
public static final int anim_g = 2130772050;
public static final int anim_h = 2130772055;
};
/**
 * Six constants on consecutive values in name order, dimen_a at 2131166076 through dimen_f at
 * 2131166081.
 */
public static final class DimenIds
{
public static final int dimen_a = 2131166076;
public static final int dimen_b = 2131166077;
public static final int dimen_c = 2131166078;
public static final int dimen_d = 2131166079;
public static final int dimen_e = 2131166080;
public static final int dimen_f = 2131166081;
};
/**
 * Three constants: array_a at 2130903040, then array_b and array_c at 2130903042 and 2130903043.
 * The number between array_a and array_b belongs to no name here.
 */
public static final class ArrayIds
{
public static final int array_a = 2130903040;
public static final int array_b = 2130903042;
public static final int array_c = 2130903043;
};
/**
 * Eleven constants, font_a to font_k, on the consecutive values 2131296256 to 2131296266, so
 * font_k equals font_a plus 10.
 */
public static final class FontIds
{
public static final int font_a = 2131296256;
public static final int font_b = 2131296257;
public static final int font_c = 2131296258;
public static final int font_d = 2131296259;
public static final int font_e = 2131296260;
public static final int font_f = 2131296261;
public static final int font_g = 2131296262;
public static final int font_h = 2131296263;
public static final int font_i = 2131296264;
public static final int font_j = 2131296265;
public static final int font_k = 2131296266;
};
}
