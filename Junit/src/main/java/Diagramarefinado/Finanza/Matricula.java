/*
 * Records paid enrolments in a static list and refuses a second payment for the same student rut,
 * returning a message either way.
 */
package Diagramarefinado.Finanza;

import java.util.ArrayList;
import java.util.List;

public class Matricula {
    private static List<Matricula> matriculasPagadas = new ArrayList<>();

    private String rutEstudiante;
    private String rutSecretaria;

    public Matricula(String rutEstudiante, String rutSecretaria) {
        this.rutEstudiante = rutEstudiante;
        this.rutSecretaria = rutSecretaria;
    }

    public static String pagarMatricula(String rutEstudiante, String rutSecretaria) {
        // Comparison is by student rut only; a different secretary rut does not allow a second
        // entry.
        for (Matricula matricula : matriculasPagadas) {
            if (matricula.rutEstudiante.equals(rutEstudiante)) {
                return "la matrícula del estudiante ya está pagada";
            }
        }
        matriculasPagadas.add(new Matricula(rutEstudiante, rutSecretaria));
        return "matrícula pagada";
    }
}
