package enfermedades;

public class Chikun {
    
    private static int Sintomas;
    
    public static int getSintomas()
    {
        return Sintomas;
    }
    
    /**
     * Adds to the running total rather than replacing it; +1 and -1 calls move it from 0.
     */
    public static void setSintomas(int rate)
    {
        Sintomas = Sintomas + rate;
    }
}
