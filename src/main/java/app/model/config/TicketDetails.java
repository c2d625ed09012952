/*
 * Holds a ticket's subject, sub-subject, a document_required string and a FormFieldConfig.
 * getConfig/getFieldConfig and setConfig/setFieldConfig are two name pairs over the single config
 * field, so a write through either pair is read back by both.
 */
package app.model.config;

public class TicketDetails {

    public String document_required;

    public FormFieldConfig config;

    public String subject;
    public String sub_subject;

    public FormFieldConfig getConfig() {
        return config;
    }

    public String getDocument_required() {
        return document_required;
    }

    public FormFieldConfig getFieldConfig() {
        return config;
    }

    public String getSub_subject() {
        return sub_subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setConfig(FormFieldConfig config) {
        this.config = config;
    }

    public void setDocument_required(String document_required) {
        this.document_required = document_required;
    }

    public void setFieldConfig(FormFieldConfig config) {
        this.config = config;
    }

    public void setSub_subject(String sub_subject) {
        this.sub_subject = sub_subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        // reflectionToString lists every field. FormFieldConfig has no toString override, so the
        // nested config prints in Object's default form.
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
