/*
 * Keeps the zika score as a static counter that setSintomas increases by rate.
 */
package enfermedades;

public class Zika{
    
    private static int numSintomas = 0;
    
    public static int getSintomas()
    {
        return numSintomas;
    }
    
    public static void setSintomas(int rate)
    {
        numSintomas = rate + numSintomas;
    }
}
