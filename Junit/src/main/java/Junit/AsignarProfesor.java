/*
 * Checks that Curso.asignarProfesor returns its success message for course "CalculoI".
 */
package Junit;

import Diagramarefinado.Academico.StaffAcademico.Curso;

import org.junit.Assert;
import org.junit.Test;

public class AsignarProfesor {
    @Test
    public void testAsignarProfesor(){
        String resultado ="";
        // Both ids match the persons added in ProfesorTest and JefeAdmTest.
        resultado = Curso.asignarProfesor(3,"CalculoI","100000002","100000003");
        Assert.assertTrue(resultado == "profesor asignado");
    }
}
