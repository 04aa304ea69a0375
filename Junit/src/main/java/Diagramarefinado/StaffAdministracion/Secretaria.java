/*
 * Registers secretaries in a static, process-wide list, copying name, surname and rut from the
 * given Persona, and returns a rejection message instead of adding when the rut is already listed.
 */
package Diagramarefinado.StaffAdministracion;

import Diagramarefinado.Persona.Persona;

import java.util.ArrayList;
import java.util.List;

public class Secretaria extends Persona {
    private static List<Secretaria> secretarias = new ArrayList<>();

    public Secretaria(Persona persona) {
        super(persona.getNombre(), persona.getApellido(), persona.getRut());
    }

    public static String agregarNuevaSecretaria(Persona persona) {
        if (rutRegistrado(secretarias, persona.getRut())) {
            return "ya existe una secretaria con ese rut";
        }
        secretarias.add(new Secretaria(persona));
        return "se ingresó la secretaria con exito";
    }
}
