/*
 * Holds one sub-subject entry: its subject, the sub-subject text and a SubSubjectConfig taken from
 * the JSON "config" object. Jackson fills it through the no-arg constructor. As a Parcelable it
 * travels inside SubSubjectData lists and comes back through CREATOR and the Parcel constructor.
 * Unlike its neighbours, it keeps Object's toString.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubSubject implements Parcelable {

    public static final Parcelable.Creator<SubSubject> CREATOR = new Parcelable.Creator<SubSubject>() {
        @Override
        public SubSubject createFromParcel(Parcel source) {
            return new SubSubject(source);
        }

        @Override
        public SubSubject[] newArray(int size) {
            return new SubSubject[size];
        }
    };
    /**
     * The field name is plural, but it holds a single string from the "sub_subject" key.
     */
    @JsonProperty("sub_subject")
    public String subSubjects;

    @JsonProperty("subject")
    public String subject;
    @JsonProperty("config")
    public SubSubjectConfig subSubjectConfig;

    /**
     * Creates an instance of <code>SubSubject</code>.
     */
    public SubSubject() {
        super();
    }

    /**
     * @return the subSubjectConfig
     */
    public SubSubjectConfig getSubSubjectConfig() {
        return subSubjectConfig;
    }

    /**
     * @return the subSubjects
     */
    public String getSubSubjects() {
        return subSubjects;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @see Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param in
     */
    public SubSubject(Parcel in) {
        // The read order is subject, subSubjects, then the config, which differs from the
        // declaration order but matches writeToParcel, so the two must change together.
        // readParcelable needs SubSubjectConfig's class loader to find its CREATOR, and it returns
        // null when null was written.
        this.subject = in.readString();
        this.subSubjects = in.readString();
        this.subSubjectConfig = in.readParcelable(SubSubjectConfig.class.getClassLoader());
    }

    /**
     * @param subSubjectConfig
     */
    public void setSubSubjectConfig(SubSubjectConfig subSubjectConfig) {
        this.subSubjectConfig = subSubjectConfig;
    }

    /**
     * @param subSubjects
     */
    public void setSubSubjects(String subSubjects) {
        this.subSubjects = subSubjects;
    }

    /**
     * @param subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject);
        dest.writeString(this.subSubjects);
        // writeParcelable records the config's class name before its contents and writes a null
        // marker when the config is null.
        dest.writeParcelable(this.subSubjectConfig, flags);
    }
}
