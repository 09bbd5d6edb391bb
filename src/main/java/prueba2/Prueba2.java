/*
 * Starts the JavaFX program by consulting the Prolog file conocimiento.pl through JPL, then builds
 * the main window from FXMLDocument.fxml.
 */
package prueba2;

import java.io.File;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

import org.jpl7.Atom;
import org.jpl7.Query;
import org.jpl7.Term;

/**
 * Loads the Prolog knowledge base, then opens the main window.
 */
public class Prueba2 extends Application {
    
    @Override
    public void start(Stage stage) throws Exception {
        
        // File(URI) accepts only a file: URL, so this works only while the resource sits on disk
        // rather than inside a jar; the result of hasSolution is not checked.
        String base = new File(getClass().getResource("conocimiento.pl").toURI()).getPath();
        new Query("consult", new Term[]{new Atom(base)}).hasSolution();
        
        Parent root = FXMLLoader.load(getClass().getResource("FXMLDocument.fxml"));
        
        Scene scene = new Scene(root);
        
        stage.setScene(scene);
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
    
}
