/*
 * Checks that Matricula.pagarMatricula returns "matrícula pagada" for a pair of ids.
 */
package Junit;

import Diagramarefinado.Finanza.Matricula;

import org.junit.Assert;
import org.junit.Test;

public class PagarMatricula {
    @Test
    public void testPagarMatricula(){
        String resultado ="";
        // Same two ids as the Estudiante call in EstudianteTest.
        resultado = Matricula.pagarMatricula("100000001","100000004");
        Assert.assertTrue(resultado == "matrícula pagada");
    }
}
