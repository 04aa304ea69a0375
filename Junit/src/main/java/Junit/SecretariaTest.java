/*
 * Checks that Secretaria.agregarNuevaSecretaria returns its confirmation text for a new Persona.
 */
package Junit;

import Diagramarefinado.Persona.Persona;
import Diagramarefinado.StaffAdministracion.Secretaria;

import org.junit.Assert;
import org.junit.Test;

public class SecretariaTest {
    @Test
    public void testAgregarNuevaSecretaria(){
        String resultado ="";
        // Id "100000004" is also the second argument in EstudianteTest and PagarMatricula.
        resultado = Secretaria.agregarNuevaSecretaria(new Persona("Laura", "Soto", "100000004"));
        Assert.assertTrue(resultado == "se ingresó la secretaria con exito");
    }
}
