/*
 * Carries an employee id and an app id. Jackson writes them as emp_id and app_Id in that order,
 * and the same pair moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep one field order, empId then appId.
 */
package app.model.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"emp_id", "app_Id"})
public class EmployeeAppRef implements Parcelable
{

    @JsonProperty("emp_id")
    public String empId;
    @JsonProperty("app_Id")
    public String appId;

    // Jackson needs this no-argument constructor to create instances while reading JSON.
    public EmployeeAppRef()
    {
    }


    public String getAppId()
    {
        return appId;
    }


    public String getEmpId()
    {
        return empId;
    }


    public void setAppId(String appId)
    {
        this.appId = appId;
    }


    public void setEmpId(String empId)
    {
        this.empId = empId;
    }


    @Override
    public String toString()
    {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.empId);
        dest.writeString(this.appId);
    }

    public EmployeeAppRef(Parcel in)
    {
        // Reads must mirror writeToParcel. Both values are strings, so swapping these two lines
        // would silently exchange the ids without any error.
        this.empId = in.readString();
        this.appId = in.readString();
    }

    public static final Parcelable.Creator<EmployeeAppRef> CREATOR = new Parcelable.Creator<EmployeeAppRef>()
    {
        @Override
        public EmployeeAppRef createFromParcel(Parcel source)
        {
            return new EmployeeAppRef(source);
        }

        @Override
        public EmployeeAppRef[] newArray(int size)
        {
            return new EmployeeAppRef[size];
        }
    };
}
