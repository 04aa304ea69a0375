/*
 * Base type for the role classes: it holds name, surname and rut, and gives subclasses one
 * duplicate check over their own registries.
 */
package Diagramarefinado.Persona;

import java.util.List;

public class Persona {
    private String nombre;
    private String apellido;
    private String rut;

    public Persona(String nombre, String apellido, String rut) {
        this.nombre = nombre;
        this.apellido = apellido;
        this.rut = rut;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getRut() {
        return rut;
    }

    /**
     * Linear scan with exact, case-sensitive String.equals; an empty list gives false.
     */
    protected static boolean rutRegistrado(List<? extends Persona> personas, String rut) {
        for (Persona persona : personas) {
            if (persona.getRut().equals(rut)) {
                return true;
            }
        }
        return false;
    }
}
