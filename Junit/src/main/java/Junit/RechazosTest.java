/*
 * Checks the rejection paths of the registries: each role accepts a rut once and answers with its
 * own message the second time, and an enrolment can be paid only once per student rut.
 */
package Junit;

import Diagramarefinado.Academico.StaffAcademico.Estudiante;
import Diagramarefinado.Academico.StaffAcademico.Profesor;
import Diagramarefinado.Finanza.Matricula;
import Diagramarefinado.Persona.Persona;
import Diagramarefinado.StaffAdministracion.JefeAdm;
import Diagramarefinado.StaffAdministracion.Secretaria;

import org.junit.Assert;
import org.junit.Test;

public class RechazosTest {
    @Test
    public void testRutRepetidoEnUnRol(){
        // One Persona goes into all four roles; each first attempt succeeds because every role
        // keeps a separate list.
        Persona persona = new Persona("Ana", "Vera", "200000001");
        // The success expectations rely on these static lists not yet holding this rut in the
        // running JVM.
        Assert.assertEquals("se ingresó el jede de administración", JefeAdm.agregarNuevoJefeAdm(persona));
        Assert.assertEquals("ya existe un jefe de administración con ese rut", JefeAdm.agregarNuevoJefeAdm(persona));
        Assert.assertEquals("se agregó el profesor", Profesor.agregarNuevoProfesor(persona));
        Assert.assertEquals("ya existe un profesor con ese rut", Profesor.agregarNuevoProfesor(persona));
        Assert.assertEquals("se ingresó la secretaria con exito", Secretaria.agregarNuevaSecretaria(persona));
        Assert.assertEquals("ya existe una secretaria con ese rut", Secretaria.agregarNuevaSecretaria(persona));
        Assert.assertEquals("se agregó exitosamente el estudiante", Estudiante.agregarNuevoEstudiante(persona, "200000002"));
        Assert.assertEquals("ya existe un estudiante con ese rut", Estudiante.agregarNuevoEstudiante(persona, "200000002"));
    }

    @Test
    public void testMatriculaPagadaDosVeces(){
        // The second call repeats the same arguments, so the rejection comes from the student rut
        // already being listed.
        Assert.assertEquals("matrícula pagada", Matricula.pagarMatricula("200000003", "200000002"));
        Assert.assertEquals("la matrícula del estudiante ya está pagada", Matricula.pagarMatricula("200000003", "200000002"));
    }
}
