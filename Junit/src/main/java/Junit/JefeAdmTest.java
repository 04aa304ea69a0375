/*
 * Checks that JefeAdm.agregarNuevoJefeAdm returns its confirmation text for a new Persona.
 */
package Junit;

import Diagramarefinado.Persona.Persona;
import Diagramarefinado.StaffAdministracion.JefeAdm;

import org.junit.Assert;
import org.junit.Test;

public class JefeAdmTest {
    @Test
    public void testAgregarNuevoJefeAdm(){
        String resultado ="";
        // Id "100000003" is also passed to the Curso methods in CrearCurso and AsignarProfesor.
        resultado = JefeAdm.agregarNuevoJefeAdm(new Persona("Pedro", "Rojas", "100000003"));
        Assert.assertTrue(resultado == "se ingresó el jede de administración");
    }
}
