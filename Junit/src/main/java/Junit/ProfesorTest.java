/*
 * Checks that Profesor.agregarNuevoProfesor returns its confirmation text for a new Persona.
 */
package Junit;

import Diagramarefinado.Academico.StaffAcademico.Profesor;
import Diagramarefinado.Persona.Persona;

import org.junit.Assert;
import org.junit.Test;

public class ProfesorTest {
    @Test
    public void testAgregarNuevoProfesor(){
        String resultado ="";
        // Id "100000002" is also passed to Curso.asignarProfesor in AsignarProfesor.
        resultado = Profesor.agregarNuevoProfesor(new Persona("Mario", "Fuentes", "100000002"));
        Assert.assertTrue(resultado == "se agregó el profesor");
    }
}
