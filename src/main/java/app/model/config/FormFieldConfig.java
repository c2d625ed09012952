/*
 * Holds two lists of field names, one for fields that must be filled and one for fields to
 * display; both stay null until set.
 */
package app.model.config;

import java.util.List;

public class FormFieldConfig {

    public List<String> mandatory_fields;

    public List<String> show_fields;

    public List<String> getMandatory_fields() {
        return mandatory_fields;
    }

    public void setMandatory_fields(List<String> mandatory_fields) {
        this.mandatory_fields = mandatory_fields;
    }

    public List<String> getShow_fields() {
        return show_fields;
    }

    public void setShow_fields(List<String> show_fields) {
        this.show_fields = show_fields;
    }
}
