/*
 * Fills the diagnosis view when it loads. initialize first shows the image of the top-scoring
 * disease from Acopler.moreRated, then adds each string from Acopler.selected as a label in one
 * grid column. Both read static state, so Acopler.seleccion has to be assigned before this view
 * loads.
 */
package prueba2;

import acoplamiento.Acopler;

import java.net.URL;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;

public class Vista2Controller implements Initializable {

    @FXML
    private ImageView CampoImagen;
    
    @FXML
    private GridPane grilla;
   
    public void ponerImagen(){
        
        Image imagenZika = new Image("zika.png");
        Image imagenChikun = new Image("chikun.png");
        Image imagenDengue = new Image("dengue.png");
        // moreRated returns one of three names, so exactly one of the checks below sets the image.
        String enfermedad = Acopler.moreRated();
        
        if (enfermedad.equals("zika"))
        {
            CampoImagen.setImage(imagenZika);
        }
        
         if (enfermedad.equals("dengue"))
        {
            CampoImagen.setImage(imagenDengue);
        }
         
        if (enfermedad.equals("chikun"))
        {
            CampoImagen.setImage(imagenChikun);
        }
        
    }
    
    public void ponerTexto(){
        
        LinkedList<String> lista = Acopler.selected();
        int i = 0;
        // Rows start at 0 and grow by one per string, e.g. three medicines land in rows 0, 1 and 2
        // of column 0, and duplicates appear as separate rows.
        for (String s : lista)
        {
            Label lab = new Label(s);
            grilla.add(lab, 0, i);
            i++;
        }
       
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        ponerImagen();
        ponerTexto();
    
    }    
    
}
