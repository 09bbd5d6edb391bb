/*
 * Turns Prolog query results into a score per disease and picks the leader. consulta runs a query,
 * and every bound value equal to zika, chikun or dengue adds rate to that disease's static
 * counter; noAnswer and moreRated read those counters back. seleccion is a static list that the
 * symptom window assigns and the result window reads through selected.
 */
package acoplamiento;

import enfermedades.Chikun;
import enfermedades.Dengue;
import enfermedades.Zika;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.jpl7.Query;
import org.jpl7.Term;

public class Acopler {
    
    public static LinkedList<String> seleccion;
    

    
    /**
     * Every solution of q is visited, and every variable binding within it, so a disease bound in
     * two solutions receives rate twice.
     */
    public  static void consulta(Query q, int rate)
    {
        
        
         Map<String,Term>[] solution = q.allSolutions();
         for(Map<String, Term> termino : solution){
            Iterator iter = termino.keySet().iterator();
             while(iter.hasNext()){
                Object key = iter.next();
                seleccionarEnfermedad(termino.get(key).toString(), rate); 
             }
             
         }
   
              
    }
    
    /**
     * Only an exact string match updates a counter; any other value is ignored.
     */
    public static void seleccionarEnfermedad(String enfermedad, int rate)
    {
        if (enfermedad.equals("zika"))
        {
            Zika.setSintomas(rate);
        }
        
        if (enfermedad.equals("chikun"))
        {
            Chikun.setSintomas(rate);
        }
        
         if (enfermedad.equals("dengue"))
        {
            Dengue.setSintomas(rate);
        }
        
       
    }
    
     public static boolean noAnswer()
    {
        return Zika.getSintomas()==0 && Chikun.getSintomas()==0 && Dengue.getSintomas()==0;
    }
    
    public static void rates()
    {
        System.out.println("zika"+Zika.getSintomas()+" "+"chikun"+Chikun.getSintomas()+" "+"dengue"+Dengue.getSintomas());
    }
    
    /**
     * Only a strict maximum wins for zika or chikun, and any tie falls through to dengue, e.g.
     * zika 2, chikun 2, dengue 1 returns dengue.
     */
    public static String moreRated()
    {
        int zika = Zika.getSintomas();
        int chikun = Chikun.getSintomas();
        int dengue = Dengue.getSintomas();
        
        if(zika > chikun && zika > dengue)
        {
           return "zika";
        }
        else if(chikun > zika && chikun > dengue)
        {
            return "chikun";
        }
        
        else
        {
            return "dengue";
        }
    }
    
    
    
    public static LinkedList<String> selected()
    {
        return seleccion;
    }
    
}
