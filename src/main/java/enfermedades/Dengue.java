/*
 * Keeps the dengue score as a static counter that setSintomas increases by rate.
 */
package enfermedades;

public class Dengue {
    
    private static int numSintomas;
    
    public static int getSintomas()
    {
        return numSintomas;
    }
    
    public static void setSintomas(int rate)
    {
        numSintomas = numSintomas + rate;
    }
}
