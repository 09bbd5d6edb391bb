/*
 * Collects symptom choices from eight radio buttons and opens a diagnosis window. Each button's
 * handler runs two Prolog queries. sintoma(symptom,X) passes the diseases linked to that symptom
 * to Acopler.consulta with +1 when checked or -1 when unchecked. medicina(symptom,Y) yields a
 * medicine string that is added to or removed from selection. The Acopler counters and the
 * selection list therefore follow the current checked set. consultarEnfermedad refuses to continue
 * while every counter is zero; otherwise it hands selection to Acopler and opens the result view.
 */
package prueba2;

import acoplamiento.Acopler;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import org.jpl7.Query;
import org.jpl7.Term;

public class FXMLDocumentController implements Initializable {
    
   
    

    @FXML
    private RadioButton botonFiebre;
    @FXML
    private RadioButton botonConjun;
    @FXML
    private RadioButton botonDiarrea;
    @FXML
    private RadioButton botonJaqueca;
    @FXML
    private RadioButton botonNauseas;
    @FXML
    private RadioButton botonGripa;
    @FXML
    private RadioButton botonErupcion;
    @FXML
    private RadioButton botonMuscular;
    @FXML
    private Button botonConsultar;
    @FXML
    private ImageView ZonaImagen;
    
    /**
     * Medicine strings for the checked symptoms, in checking order; it can hold duplicates when
     * two symptoms share a medicine, and each uncheck removes only one occurrence.
     */
    public LinkedList<String> selection = new LinkedList<String>();
    
   
    
    /**
     * Fired on each toggle of the fiebre button; the two checks below are complementary, so
     * exactly one branch runs per event.
     */
    @FXML
    private void enviarAction(ActionEvent evento){
        if(botonFiebre.isSelected()){
            
            String t4="sintoma(fiebre,X)";
            Query q4=new Query(t4);
            // Adds 1 to each recognised disease that the knowledge base binds to X for fiebre.
            Acopler.consulta(q4,+1);
            
            // The image is resolved from the classpath and shown only on checking; unchecking
            // leaves whatever image was shown last.
            Image imagen = new Image("fiebre.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(fiebre,Y)";
            Query q=new Query(t);
            // Uses only the first solution's Y binding, so the medicina fact needs at least one
            // answer for this symptom.
            selection.add(q.oneSolution().get("Y").toString());
            
            
        }
        if (!botonFiebre.isSelected()){

            String t4="sintoma(fiebre,X)";
            Query q4=new Query(t4);
            // Subtracts the same amount added on checking, so toggling on then off restores each
            // linked counter, e.g. zika 1 becomes 2 and then 1 again.
            Acopler.consulta(q4,-1);
            
            
            String t= "medicina(fiebre,Y)";
            Query q = new Query(t);
            // remove drops only the first equal string; if two checked symptoms added the same
            // medicine, one copy stays for the other.
            selection.remove(q.oneSolution().get("Y").toString());

            
        }
       
        
    }
    /**
     * Same steps as enviarAction for conjuntivitis: +1 and add the medicine when checked, -1 and
     * remove it when unchecked.
     */
    @FXML
    private void enviarAction2(ActionEvent evento){
        if(botonConjun.isSelected()){
            String t4="sintoma(conjuntivitis,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("conjun.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(conjuntivitis,Y)";
            Query q=new Query(t);
            
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonConjun.isSelected()){
            String t4="sintoma(conjuntivitis,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,-1);
            
           String t= "medicina(conjuntivitis,Y)";
           Query q = new Query(t);
           selection.remove(q.oneSolution().get("Y").toString());
            
        }
        
        
    }
    
    /**
     * Handler for diarrea, repeating the check and uncheck steps with its own atom and image.
     */
    @FXML
    private void enviarAction3(ActionEvent evento){
        if(botonDiarrea.isSelected()){
            String t4="sintoma(diarrea,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("diarrea.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(diarrea,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonDiarrea.isSelected()){
            String t4="sintoma(diarrea,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,-1);
            String t= "medicina(diarrea,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
            
        }
        
        
    }
    
     
    /**
     * Handler for jaqueca; the shared image view changes only when this button becomes checked.
     */
    @FXML
    private void enviarAction4(ActionEvent evento){
        if(botonJaqueca.isSelected()){
            String t4="sintoma(jaqueca,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("jaqueca.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(jaqueca,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonJaqueca.isSelected()){
            String t4="sintoma(jaqueca,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,-1);
            String t= "medicina(jaqueca,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
            
        }
        
        
    }
   
    
    /**
     * Handler for nauseas, adjusting the disease counters and selection the same way.
     */
    @FXML
    private void enviarAction5(ActionEvent evento){
        if(botonNauseas.isSelected()){
            String t4="sintoma(nauseas,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("nauseas.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(nauseas,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonNauseas.isSelected()){
            String t4="sintoma(nauseas,X)";
            Query q4=new Query(t4); 
            Acopler.consulta(q4,-1);
            String t= "medicina(nauseas,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
        }
        
        
    }
    
    /**
     * Handler for gripa; its medicine string joins or leaves selection like the others.
     */
    @FXML
    private void enviarAction6(ActionEvent evento){
        if(botonGripa.isSelected()){
            String t4="sintoma(gripa,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("gripa.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(gripa,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonGripa.isSelected()){
            String t4="sintoma(gripa,X)";
            Query q4=new Query(t4); 
            Acopler.consulta(q4,-1);
            String t= "medicina(gripa,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
        }
        
        
    }
   
    
    /**
     * Handler for erupcion, following the same +1/-1 counter pattern.
     */
    @FXML
    private void enviarAction7(ActionEvent evento){
        if(botonErupcion.isSelected()){
            String t4="sintoma(erupcion,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("erupcion.png");
            ZonaImagen.setImage(imagen);
            
            String t="medicina(erupcion,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonErupcion.isSelected()){
            String t4="sintoma(erupcion,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,-1);
            String t= "medicina(erupcion,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
        }
        
        
    }
   
    
    /**
     * Handler for muscular, the last of the eight symptom toggles.
     */
    @FXML
    private void enviarAction8(ActionEvent evento){
        if(botonMuscular.isSelected()){
            String t4="sintoma(muscular,X)";
            Query q4=new Query(t4);
            Acopler.consulta(q4,+1);
            
            Image imagen = new Image("muscular.png");
            
            ZonaImagen.setImage(imagen);
            
            String t="medicina(muscular,Y)";
            Query q=new Query(t);
            selection.add(q.oneSolution().get("Y").toString());
        }
        if (!botonMuscular.isSelected()){
            String t4="sintoma(muscular,X)";
            Query q4=new Query(t4); 
            Acopler.consulta(q4,-1);
            String t= "medicina(muscular,Y)";
            Query q = new Query(t);
            selection.remove(q.oneSolution().get("Y").toString());
        }
        
        
    }
    
    /**
     * Builds a new Stage on every call, so each successful consultation opens another diagnosis
     * window rather than reusing one.
     */
    private void nuevaVentana() throws IOException{
        Stage stage = new Stage();
        
        // The FXML path is resolved relative to this class's package, and loading it runs the
        // view's controller, so anything that controller reads from Acopler must already be set.
        Parent root = FXMLLoader.load(getClass().getResource("FXMLVista2.fxml") );
        
        Scene scene = new Scene(root);
            
        
        stage.setScene(scene);
        
        stage.setTitle("Diagnóstico");
            
        stage.show();
        
        stage.setResizable(false);
    }
    
    @FXML
    private void consultarEnfermedad(ActionEvent evento) throws IOException{
        
        // True only when all three counters are zero, e.g. after checking and then unchecking the
        // same symptom, or when no checked symptom binds zika, chikun or dengue.
        if (Acopler.noAnswer())
        {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Error");
            alert.setHeaderText(null);
            alert.setContentText("Seleccione almnenos un síntoma");
            // showAndWait blocks until the alert is closed, and no window opens on this path.
            alert.showAndWait();
        }
            
        else
        {
            // Assigns this list itself, not a copy, and has to happen before nuevaVentana so the
            // result view finds it.
            Acopler.seleccion = selection;
            nuevaVentana();
        }
        
    }
    
    /**
     * No setup is needed, because selection starts empty when the controller is created.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
    }    
    
}
