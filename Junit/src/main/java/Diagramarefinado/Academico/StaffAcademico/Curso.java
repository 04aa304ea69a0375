/*
 * Holds courses in one static list shared by the whole process. crearCurso numbers a new course
 * from the list size and records who created it. asignarProfesor finds a course by both id and
 * name, and registers one with that id when none matches. It then stores the teacher's rut and the
 * assigning rut on that course.
 */
package Diagramarefinado.Academico.StaffAcademico;

import java.util.ArrayList;
import java.util.List;

public class Curso {
    private static List<Curso> cursos = new ArrayList<>();

    private int id;
    private String nombreCurso;
    private String rutJefeAdm;
    private String rutProfesor;
    private String rutJefeAdmAsignador;

    public Curso(String nombreCurso) {
        this.nombreCurso = nombreCurso;
    }

    public static String crearCurso(Curso curso, String rutJefeAdm) {
        // Ids follow list size: with two courses held, the next one gets 3.
        curso.id = cursos.size() + 1;
        curso.rutJefeAdm = rutJefeAdm;
        cursos.add(curso);
        return "se creó el curso exitosamente";
    }

    public static String asignarProfesor(int id, String nombreCurso, String rutProfesor, String rutJefeAdm) {
        Curso curso = null;
        for (Curso registrado : cursos) {
            if (registrado.id == id && registrado.nombreCurso.equals(nombreCurso)) {
                curso = registrado;
            }
        }
        if (curso == null) {
            curso = new Curso(nombreCurso);
            curso.id = id;
            cursos.add(curso);
        }
        curso.rutProfesor = rutProfesor;
        curso.rutJefeAdmAsignador = rutJefeAdm;
        return "profesor asignado";
    }
}
