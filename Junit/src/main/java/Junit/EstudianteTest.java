/*
 * Checks that Estudiante.agregarNuevoEstudiante returns its success message for a new Persona.
 */
package Junit;

import Diagramarefinado.Academico.StaffAcademico.Estudiante;
import Diagramarefinado.Persona.Persona;

import org.junit.Assert;
import org.junit.Test;

public class EstudianteTest {
    @Test
    public void testAgregarNuevoEstudiante(){
        String resultado ="";
        // "100000004" is the Persona id from SecretariaTest, and PagarMatricula passes this same
        // id pair.
        resultado = Estudiante.agregarNuevoEstudiante(new Persona("Tomas", "Rojas", "100000001"),"100000004");
        Assert.assertTrue(resultado == "se agregó exitosamente el estudiante");
    }
}
