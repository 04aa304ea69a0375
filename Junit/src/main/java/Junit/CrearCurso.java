/*
 * Checks that Curso.crearCurso returns its success message when given a new "CalculoI" course.
 */
package Junit;

import Diagramarefinado.Academico.StaffAcademico.Curso;

import org.junit.Assert;
import org.junit.Test;

public class CrearCurso {
    @Test
    public void testCrearCurso(){
        String resultado ="";
        // "100000003" is the id of the Persona that JefeAdmTest adds.
        resultado = Curso.crearCurso(new Curso("CalculoI"),"100000003");
        Assert.assertTrue(resultado == "se creó el curso exitosamente");
    }
}
