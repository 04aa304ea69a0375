/*
 * Registers administration heads in a static, process-wide list, copying name, surname and rut
 * from the given Persona, and returns a rejection message instead of adding when the rut is
 * already listed.
 */
package Diagramarefinado.StaffAdministracion;

import Diagramarefinado.Persona.Persona;

import java.util.ArrayList;
import java.util.List;

public class JefeAdm extends Persona {
    private static List<JefeAdm> jefesAdm = new ArrayList<>();

    public JefeAdm(Persona persona) {
        super(persona.getNombre(), persona.getApellido(), persona.getRut());
    }

    public static String agregarNuevoJefeAdm(Persona persona) {
        if (rutRegistrado(jefesAdm, persona.getRut())) {
            return "ya existe un jefe de administración con ese rut";
        }
        jefesAdm.add(new JefeAdm(persona));
        return "se ingresó el jede de administración";
    }
}
