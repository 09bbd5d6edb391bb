/*
 * Runs the real start method on the JavaFX thread before each test, then presses controls through
 * lookups by id and checks the static disease counters, the picture, Acopler's selected list and
 * the windows that open. SINTOMAS ties each button to its expected effects, and the tests keep
 * running totals that they compare with the counters after every click. Each test begins with
 * zeroed counters and a fresh main window and ends by hiding every window.
 */
package prueba2;

import acoplamiento.Acopler;
import acoplamiento.AcoplerTest;
import enfermedades.Chikun;
import enfermedades.Dengue;
import enfermedades.Zika;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Drives the program as Prueba2.start opens it: knowledge base, main window, controller handlers.
 */
class Prueba2Test {

    // button, picture, medicine, and what the symptom adds to zika, chikun and dengue
    static final Object[][] SINTOMAS = {
        {"botonFiebre", "fiebre.png", "acetaminofen", 1, 1, 1},
        {"botonConjun", "conjun.png", "colirio", 1, 0, 0},
        {"botonDiarrea", "diarrea.png", "suero_oral", 0, 0, 1},
        {"botonJaqueca", "jaqueca.png", "paracetamol", 0, 1, 1},
        {"botonNauseas", "nauseas.png", "metoclopramida", 0, 1, 1},
        {"botonGripa", "gripa.png", "loratadina", 1, 0, 0},
        {"botonErupcion", "erupcion.png", "calamina", 1, 1, 0},
        {"botonMuscular", "muscular.png", "metocarbamol", 0, 1, 1},
    };

    /**
     * Root of the main window built in abrir; lookups by id start here.
     */
    Parent root;

    @BeforeAll
    static void toolkit() {
        // The toolkit can be started only once per JVM, hence BeforeAll; turning off implicit exit
        // keeps it alive after cerrar hides the last window.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void abrir() throws Exception {
        // The counters are static, so totals left by an earlier test are cleared first.
        AcoplerTest.totales(0, 0, 0);
        // The Stage is created and shown inside fx because JavaFX requires that on its own thread.
        root = fx(() -> {
            Stage stage = new Stage();
            new Prueba2().start(stage);
            return stage.getScene().getRoot();
        });
    }

    @AfterEach
    void cerrar() throws Exception {
        fx(() -> {
            // The list is copied because hiding a window removes it from Window.getWindows while
            // the loop runs.
            new ArrayList<>(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }

    /**
     * Runs c on the FX thread and blocks the caller until it returns, so later checks see its
     * effects; an exception thrown by c reaches the caller wrapped in an ExecutionException, and a
     * wait over 30 seconds throws TimeoutException.
     */
    static <T> T fx(Callable<T> c) throws Exception {
        FutureTask<T> t = new FutureTask<>(c);
        Platform.runLater(t);
        return t.get(30, TimeUnit.SECONDS);
    }

    /**
     * Returns the last open stage with this exact title, or null when none is open.
     */
    static Stage ventana(String titulo) throws Exception {
        return fx(() -> Window.getWindows().stream()
                .filter(w -> w instanceof Stage && titulo.equals(((Stage) w).getTitle()))
                .map(w -> (Stage) w).reduce((a, b) -> b).orElse(null));
    }

    void pulsar(String id) throws Exception {
        fx(() -> {
            ((ButtonBase) root.lookup("#" + id)).fire();
            return null;
        });
    }

    static int[] totales() {
        return new int[]{Zika.getSintomas(), Chikun.getSintomas(), Dengue.getSintomas()};
    }

    @Test
    void startOpensMainWindowWithItsControls() {
        assertTrue(root.getScene().getWindow().isShowing());
        for (Object[] s : SINTOMAS) {
            assertInstanceOf(RadioButton.class, root.lookup("#" + s[0]));
        }
        assertInstanceOf(Button.class, root.lookup("#botonConsultar"));
        assertInstanceOf(ImageView.class, root.lookup("#ZonaImagen"));
    }

    @Test
    void tickingAndUntickingEachSymptomMovesCountersPictureAndMedicines() throws Exception {
        ImageView zona = (ImageView) root.lookup("#ZonaImagen");
        int[] esperado = new int[3];
        List<String> medicinas = new ArrayList<>();
        for (Object[] s : SINTOMAS) {
            pulsar((String) s[0]);
            // Columns 3 to 5 of a SINTOMAS row are the zika, chikun and dengue increments.
            for (int i = 0; i < 3; i++) {
                esperado[i] += (Integer) s[3 + i];
            }
            medicinas.add((String) s[2]);
            assertArrayEquals(esperado, totales(), (String) s[0]);
            // The picture follows the most recently ticked symptom.
            assertTrue(zona.getImage().getUrl().endsWith("/" + s[1]), (String) s[0]);
        }
        // Consultar hands the controller's own list to Acopler, so unticking shows through it.
        pulsar("botonConsultar");
        assertEquals(medicinas, Acopler.selected());
        for (Object[] s : SINTOMAS) {
            pulsar((String) s[0]);
            for (int i = 0; i < 3; i++) {
                esperado[i] -= (Integer) s[3 + i];
            }
            // remove(Object) drops the first matching entry, mirroring the unticked medicine.
            medicinas.remove(s[2]);
            assertArrayEquals(esperado, totales(), (String) s[0]);
            assertEquals(medicinas, Acopler.selected(), (String) s[0]);
        }
    }

    @Test
    void consultarWithNothingTickedShowsAlertAndNoDiagnosis() throws Exception {
        // The click is posted without waiting on it, so a handler that keeps the FX thread busy
        // while the alert is open cannot block the test thread; the loop then polls every 100 ms
        // for up to about 10 seconds.
        Platform.runLater(() -> ((Button) root.lookup("#botonConsultar")).fire());
        Stage alerta = null;
        for (int i = 0; i < 100 && alerta == null; i++) {
            Thread.sleep(100);
            alerta = ventana("Error");
        }
        assertNotNull(alerta);
        DialogPane pane = (DialogPane) alerta.getScene().getRoot();
        assertEquals("Seleccione almnenos un síntoma", pane.getContentText());
        assertNull(ventana("Diagnóstico"));
    }

    @Test
    void consultarOpensDiagnosisWithTopDiseaseAndMedicinesInOrder() throws Exception {
        // The first entry of each case is the expected disease, the rest are buttons; e.g. conjun,
        // gripa and erupcion give zika 3, chikun 1, dengue 0, a strict zika lead.
        String[][] casos = {
            {"zika", "botonConjun", "botonGripa", "botonErupcion"},
            {"chikun", "botonErupcion", "botonMuscular"},
            {"dengue", "botonDiarrea"},
        };
        for (String[] caso : casos) {
            for (int i = 1; i < caso.length; i++) {
                pulsar(caso[i]);
            }
            pulsar("botonConsultar");
            // Earlier diagnosis windows stay open, so ventana's choice of the last one selects the
            // window just opened.
            Parent vista = ventana("Diagnóstico").getScene().getRoot();
            ImageView campo = (ImageView) vista.lookup("#CampoImagen");
            assertTrue(campo.getImage().getUrl().endsWith("/" + caso[0] + ".png"), caso[0]);
            List<String> etiquetas = new ArrayList<>();
            for (Node n : ((GridPane) vista.lookup("#grilla")).getChildren()) {
                etiquetas.add(((Label) n).getText());
            }
            assertEquals(Acopler.selected(), etiquetas);
            assertEquals(caso.length - 1, etiquetas.size());
            // Pressing the same buttons again unticks them, returning the counters to zero before
            // the next case.
            for (int i = 1; i < caso.length; i++) {
                pulsar(caso[i]);
            }
        }
    }
}
