/*
 * Registers teachers in a static, process-wide list, copying name, surname and rut from the given
 * Persona, and returns a rejection message instead of adding when the rut is already listed.
 */
package Diagramarefinado.Academico.StaffAcademico;

import Diagramarefinado.Persona.Persona;

import java.util.ArrayList;
import java.util.List;

public class Profesor extends Persona {
    private static List<Profesor> profesores = new ArrayList<>();

    public Profesor(Persona persona) {
        super(persona.getNombre(), persona.getApellido(), persona.getRut());
    }

    public static String agregarNuevoProfesor(Persona persona) {
        if (rutRegistrado(profesores, persona.getRut())) {
            return "ya existe un profesor con ese rut";
        }
        profesores.add(new Profesor(persona));
        return "se agregó el profesor";
    }
}
