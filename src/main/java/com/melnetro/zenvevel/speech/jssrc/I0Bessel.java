/*
 * Evaluates I0(z), the modified Bessel function of the first kind of order zero, from piecewise
 * polynomial fits chosen by the size of |z|. value drops the sign, since I0 is even, and picks one
 * of three coefficient tables. It then picks a sub-interval inside that table from the integer
 * part of a scaled variable and evaluates that slice by Horner's rule. The class holds only static
 * read-only tables, so each call depends on its argument alone.
 */
package com.melnetro.zenvevel.speech.jssrc;

/**
 * Calculate the value of the I0 bessel function
 */

public class I0Bessel {

//Polynomial coefficients for small arguments (abs(z) < 8.5), 13 per interval,
//highest order first. The polynomial variable is z*z/16.

    private static final double [] smallArgCoefficients = {
            8.524682068201687e-11,          2.5966600546497407e-09,          7.968999456864018e-08,
            1.990671040966775e-06,          4.0312469446528e-05,             0.0006449987160622426,
            0.007901234576193059,           0.07111111110920705,             0.4444444444447249,
            1.7777777777777533,             4.000000000000001,               4.0,
            1.0,
            1.1520919130377196e-10,         2.2287613013610985e-09,          8.190395193069459e-08,
            1.9821560631611546e-06,         4.033546194091013e-05,           0.0006449533097443221,
            0.007901301261146751,           0.07111103816087556,             0.444444503190627,
            1.777777743914645,              4.000000013233794,               3.9999999968569013,
            1.0000000003426703,
            1.547687078051524e-10,          1.2685004214732975e-09,          9.277686185111423e-08,
            1.9063070109379044e-06,         4.069800438991794e-05,           0.0006437044724429807,
            0.007904474945844498,           0.07110505241174936,             0.44445280640924756,
            1.777769493443211,              4.000005580882401,               3.9999977081165743,
            1.000000433394932,
            2.0675200625006794e-10,        -6.168955470512568e-10,           1.243676591540157e-07,
            1.5830429403520612e-06,         4.2947227560776585e-05,          0.0006324986166507344,
            0.007945447284095393,           0.07099432778566186,             0.44467219586283,
            1.7774588182255375,             4.000303898625272,               3.9998233869142057,
            1.0000472932961288,
            2.747568479498271e-10,         -3.899147207652133e-09,           1.973017048397605e-07,
            5.965153156196767e-07,          5.199297147474899e-05,           0.0005732733867543377,
            0.008229314383653041,           0.06999093485872804,             0.44726764292723986,
            1.7726685170014087,             4.00629078637127,                3.9952750700487845,
            1.001635434665418
    };

//Polynomial coefficients for mid arguments (8.5 <= abs(z) < 12.5), 14 per
//integer interval starting at 8, highest order first.
    private static final double [] midArgCoefficients = {
            6.785236714494553e-08,          4.6266061382821827e-07,          6.970313581235407e-06,
            7.663766346295323e-05,          0.0007911351522261269,           0.007340120473110381,
            0.060677114958668836,           0.43994941411651567,             2.742001709766175,
            14.28966192174086,              59.82060964032071,               188.7899868119915,
            399.8731367825601,              427.5641157218048,
            1.8042097874891098e-07,         1.2277164312044637e-06,          1.8484393221474274e-05,
            0.0002029399590009131,          0.0020918539850246208,           0.01937531565403395,
            0.15985869016767185,            1.1565260527420642,              7.189634122420607,
            37.35477381194748,              155.8099316426627,               489.5211371158541,
            1030.9147225169565,             1093.5883545113747,
            4.801730561318749e-07,          3.26131784391238e-06,            4.907313750816616e-05,
            0.0005380650667648759,          0.005538791829105187,            0.05122371748878655,
            0.42190298621367917,            3.0463625987357354,              18.895299447327734,
            97.91518902945546,              407.13940115493494,              1274.3088990480583,
            2670.9883037012546,             2815.7166284662544,
            1.2789926338424624e-06,         8.671826306760492e-06,           0.0001304150882129993,
            0.0014282247373727478,          0.014684070635768789,            0.13561403190404187,
            1.1152592585977394,             8.038708855946538,               49.76131889589548,
            257.2684232313529,              1066.8543146269567,              3328.3874581009636,
            6948.858659812164,              7288.489339821248,
            3.409350368197033e-06,          2.3079025203103375e-05,          0.00034691373283901833,
            0.0037949949772229084,          0.038974209677945605,            0.35949483804148785,
            2.952287889353953,              21.246564609514287,              131.28727387146174,
            677.3810709329667,              2802.3724744545048,              8718.573142079826,
            18141.348781638833,             18948.925349296307
    };

//Coefficients for asymptotic expansion (abs(z) >= 12.5), 9 per interval,
//highest order first. The polynomial variable is 60/abs(z).
    private static final double [] largeArgCoefficients = {
            2.5568678676452704e-15,         3.039395379230592e-14,           6.334375199109483e-13,
            1.504129801183301e-11,          4.4569436918556543e-10,          1.746393051427168e-08,
            1.0059224011079853e-06,         0.00010729838945088577,          0.05150322693642528,
            5.252796399171156e-15,          7.202118481421006e-15,           7.25614212299048e-13,
            1.4823121466731044e-11,         4.4602670450376247e-10,          1.746360006178868e-08,
            1.0059226091322347e-06,         0.00010729838937545111,          0.0515032269364373,
            1.336591735935807e-14,         -1.2932643065888545e-13,          1.7450199447905602e-12,
            1.041905120905698e-11,          4.580478819805983e-10,           1.744240545007355e-08,
            1.0059461453281293e-06,         0.00010729837434500161,          0.051503226940658446,
            5.3771611477352306e-14,        -1.139619300641373e-12,           1.2858641335221653e-11,
           -5.980208600457006e-11,          7.366689430592951e-10,           1.6731837150730355e-08,
            1.0070831435812128e-06,         0.00010729733111203705,          0.051503227360726295,
            3.781949208485893e-14,         -4.860049688858804e-13,           1.6898350504817224e-12,
            4.588462432752426e-11,          1.2521615963377513e-10,          1.895965843775473e-08,
            1.0020716710561354e-06,         0.00010730371198569276,          0.05150322383300231
    };





    /**
     * Returns I0(z) for any finite z; the three branches cover |z| below 8.5, from 8.5 up to 12.5,
     * and 12.5 or more. A NaN argument fails both range tests, reaches the last branch with offset
     * 0 and yields NaN.
     */
    public static double value(double z){
        double result;
        // Holds a table offset as a double; each use casts it back to int before indexing.
        double yVal;

        // Mixed literals such as 85./10. and 85/10. all evaluate to 8.5 because one operand is a
        // double, so the boundaries are exactly 8.5 and 12.5 on both signs; -8.5 itself falls to
        // the mid branch, like +8.5.
        if ((z>=0 && z<85./10.)||(z<0 && z>-85/10.))//small argument
        {
            // Only the magnitude matters because I0 is even; the same fold is repeated in each
            // branch.
            z = (z<0)?-z:z;
            // Maps z to u = z*z/16; since |z| < 8.5, u stays below 72.25/16, about 4.52, so its
            // integer part is 0 to 4, one of the five 13-coefficient groups.
            z = z*z*0.0625;
            // Truncation equals floor here because u is non-negative; for example z = 6 gives u =
            // 2.25, interval 2 and offset 26.
            yVal=(int)z;
            yVal=yVal*13;
            // Horner evaluation of a degree-12 polynomial in u, highest order first. In the first
            // group the low-order coefficients 1, 4, 4, 1.777..., 0.444... match the series terms
            // (4u)^k/(k!)^2 of I0, and u = 0 gives exactly 1.0, the value of I0(0).
            result=(((((((((((smallArgCoefficients[(int)yVal]*z+smallArgCoefficients[(int)yVal+1])*z
                    +smallArgCoefficients[(int)yVal+2])*z
                    +smallArgCoefficients[(int)yVal+3])*z
                    +smallArgCoefficients[(int)yVal+4])*z
                    +smallArgCoefficients[(int)yVal+5])*z
                    +smallArgCoefficients[(int)yVal+6])*z
                    +smallArgCoefficients[(int)yVal+7])*z
                    +smallArgCoefficients[(int)yVal+8])*z
                    +smallArgCoefficients[(int)yVal+9])*z
                    +smallArgCoefficients[(int)yVal+10])*z
                    +smallArgCoefficients[(int)yVal+11])*z
                    +smallArgCoefficients[(int)yVal+12];
        }
        else if ((z>=85/10. && z<125/10.)||(z<=-85/10. && z>-125/10.))//mid-argument
        {
            z = (z<0)?-z:z;
            // The integer part 8 to 12 selects the interval; interval 8 is only reached for [8.5,
            // 9) and interval 12 only for [12, 12.5).
            yVal=(int)z;
            // The polynomial variable here is the fractional part of |z|, in [0, 1), not a square
            // as in the small branch.
            z=(z-yVal);
            // Offsets run 0, 14, 28, 42, 56 across the five 14-coefficient groups; for example z =
            // 10.3 gives interval 10, offset 28 and a variable of about 0.3.
            yVal=(((int)yVal-8)*14);
            // Degree-13 Horner evaluation of the selected group.
            result=((((((((((((midArgCoefficients[(int)yVal]*z+midArgCoefficients[(int)yVal+1])*z
                    +midArgCoefficients[(int)yVal+2])*z
                    +midArgCoefficients[(int)yVal+3])*z
                    +midArgCoefficients[(int)yVal+4])*z
                    +midArgCoefficients[(int)yVal+5])*z
                    +midArgCoefficients[(int)yVal+6])*z
                    +midArgCoefficients[(int)yVal+7])*z
                    +midArgCoefficients[(int)yVal+8])*z
                    +midArgCoefficients[(int)yVal+9])*z
                    +midArgCoefficients[(int)yVal+10])*z
                    +midArgCoefficients[(int)yVal+11])*z
                    +midArgCoefficients[(int)yVal+12])*z
                    +midArgCoefficients[(int)yVal+13];
        }
        else //large arguments, i.e. >= 12.5
        {
            z = (z<0)?-z:z;
            // t = 60/|z| lies in (0, 4.8] because |z| >= 12.5, so its integer part is 0 to 4;
            // larger arguments use smaller t and earlier groups.
            double t = 60./z;
            // The cast binds before the multiplication, so this is floor(t) times 9; z = 20 gives
            // t = 3 and offset 27, while z = 12.5 gives t = 4.8 and offset 36, the last group.
            yVal=(int)t*9;
            // Degree-8 polynomial in t, scaled by sqrt(t)*exp(|z|). Since sqrt(t) is proportional
            // to 1/sqrt(|z|), the result grows as exp(|z|)/sqrt(|z|), the known large-argument
            // behaviour of I0, with the polynomial supplying the slowly varying factor.
            result=((((((((largeArgCoefficients[(int)yVal]*t+largeArgCoefficients[(int)yVal+1])*t
                    +largeArgCoefficients[(int)yVal+2])*t
                    +largeArgCoefficients[(int)yVal+3])*t
                    +largeArgCoefficients[(int)yVal+4])*t
                    +largeArgCoefficients[(int)yVal+5])*t
                    +largeArgCoefficients[(int)yVal+6])*t
                    +largeArgCoefficients[(int)yVal+7])*t
                    +largeArgCoefficients[(int)yVal+8])*Math.sqrt(t)*Math.exp(z);
        }

        return result;
    }

}
