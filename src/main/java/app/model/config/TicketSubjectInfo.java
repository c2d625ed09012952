/*
 * Holds a subject and a sub-subject, each paired with its id, plus free-text remarks, all as
 * strings with plain accessors.
 */
package app.model.config;

public class TicketSubjectInfo {

    public String subject_id;
    public String subject;
    public String sub_subject_id;
    public String sub_subject;
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public String getSub_subject() {
        return sub_subject;
    }

    public String getSub_subject_id() {
        return sub_subject_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSub_subject(String sub_subject) {
        this.sub_subject = sub_subject;
    }

    public void setSub_subject_id(String sub_subject_id) {
        this.sub_subject_id = sub_subject_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    @Override
    public String toString() {
        // Returns only remarks, so any code that renders this object through toString shows the
        // remarks text, or null when remarks is unset.
        return remarks;
    }
}
