/*
 * Checks the static disease counters behind Acopler: which disease moreRated picks, when noAnswer
 * holds, and how consulta folds Prolog solutions into the counts; each test starts from zero
 * counts set through totales.
 */
package acoplamiento;

import enfermedades.Chikun;
import enfermedades.Dengue;
import enfermedades.Zika;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.jpl7.Query;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class AcoplerTest {

    @BeforeEach
    void ceros() {
        totales(0, 0, 0);
    }

    /**
     * Passes each setter the gap to its target, e.g. a count of 3 with target 1 passes -2, so the
     * counter lands on the target when the setter adds its argument; Prueba2Test reuses this to
     * reset.
     */
    public static void totales(int zika, int chikun, int dengue) {
        Zika.setSintomas(zika - Zika.getSintomas());
        Chikun.setSintomas(chikun - Chikun.getSintomas());
        Dengue.setSintomas(dengue - Dengue.getSintomas());
    }

    @Test
    void moreRatedNeedsAStrictLeadAndTiesFallToDengue() {
        totales(2, 1, 1);
        assertEquals("zika", Acopler.moreRated());
        totales(1, 2, 1);
        assertEquals("chikun", Acopler.moreRated());
        // Ties for the top go to dengue, even when dengue is not in the tie, as with 2,2,0.
        totales(2, 2, 0);
        assertEquals("dengue", Acopler.moreRated());
        totales(2, 0, 2);
        assertEquals("dengue", Acopler.moreRated());
        totales(0, 2, 2);
        assertEquals("dengue", Acopler.moreRated());
    }

    @Test
    void noAnswerOnlyWhenAllThreeAreZero() {
        assertTrue(Acopler.noAnswer());
        totales(1, 0, 0);
        assertFalse(Acopler.noAnswer());
        totales(0, 1, 0);
        assertFalse(Acopler.noAnswer());
        totales(0, 0, 1);
        assertFalse(Acopler.noAnswer());
    }

    @Test
    void consultaAddsTheRateForEveryDiseaseEachSolutionNames() {
        // The solutions are zika, dengue, zika and otra, so zika gains 2, dengue gains 1 and otra
        // moves no counter.
        Acopler.consulta(new Query("member(X,[zika,dengue,zika,otra])"), +1);
        PrintStream out = System.out;
        ByteArrayOutputStream impreso = new ByteArrayOutputStream();
        // rates prints to System.out, so its output is captured here and the old stream is
        // restored in finally even if rates throws.
        System.setOut(new PrintStream(impreso, true));
        try {
            Acopler.rates();
        } finally {
            System.setOut(out);
        }
        assertEquals("zika2 chikun0 dengue1", impreso.toString().trim());
        Acopler.consulta(new Query("member(X,[zika,dengue,zika,otra])"), -1);
        assertTrue(Acopler.noAnswer());
    }
}
