/*
 * Registers students in a static, process-wide list and rejects a rut already present; each
 * student copies name, surname and rut from the given Persona and keeps the rut of the secretary
 * who added it.
 */
package Diagramarefinado.Academico.StaffAcademico;

import Diagramarefinado.Persona.Persona;

import java.util.ArrayList;
import java.util.List;

public class Estudiante extends Persona {
    private static List<Estudiante> estudiantes = new ArrayList<>();

    private String rutSecretaria;

    public Estudiante(Persona persona, String rutSecretaria) {
        super(persona.getNombre(), persona.getApellido(), persona.getRut());
        this.rutSecretaria = rutSecretaria;
    }

    public static String agregarNuevoEstudiante(Persona persona, String rutSecretaria) {
        // Only this list is searched, so the same rut can also be held in other roles.
        if (rutRegistrado(estudiantes, persona.getRut())) {
            return "ya existe un estudiante con ese rut";
        }
        estudiantes.add(new Estudiante(persona, rutSecretaria));
        return "se agregó exitosamente el estudiante";
    }
}
