/*
 * Paging request that names an app, an FSE and a window of results by offset and limit. It serves
 * both as a Jackson body and as a Parcelable. Offset and limit are strings, so nothing here checks
 * that they hold numbers or lie in any range.
 */
package app.model.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * JSON output puts limit before offset, while the parcel format below writes offset before limit.
 * The two orders are independent of each other.
 */
@JsonPropertyOrder({"app_Id", "fse_id", "limit", "offset"})
public class PagedFseRequest implements Parcelable
{

    @JsonProperty("app_Id")
    public String appId;
    @JsonProperty("fse_id")
    public String fseId;
    @JsonProperty("offset")
    public String offset;
    @JsonProperty("limit")
    public String limit;

    // Jackson uses this no-argument constructor when reading JSON into the object.
    public PagedFseRequest()
    {
    }


    public String getAppId()
    {
        return appId;
    }


    public String getFseId()
    {
        return fseId;
    }


    public String getLimit()
    {
        return limit;
    }


    public String getOffset()
    {
        return offset;
    }


    public void setAppId(String appId)
    {
        this.appId = appId;
    }


    public void setFseId(String fseId)
    {
        this.fseId = fseId;
    }


    public void setLimit(String limit)
    {
        this.limit = limit;
    }


    public void setOffset(String offset)
    {
        this.offset = offset;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.appId);
        dest.writeString(this.fseId);
        dest.writeString(this.offset);
        dest.writeString(this.limit);
    }

    // Reads the four strings in the order writeToParcel wrote them: appId, fseId, offset, limit.
    // If the last two reads were swapped, offset "20" and limit "10" would come back as offset
    // "10" and limit "20".
    public PagedFseRequest(Parcel in)
    {
        this.appId = in.readString();
        this.fseId = in.readString();
        this.offset = in.readString();
        this.limit = in.readString();
    }

    public static final Creator<PagedFseRequest> CREATOR = new Creator<PagedFseRequest>()
    {
        @Override
        public PagedFseRequest createFromParcel(Parcel source)
        {
            return new PagedFseRequest(source);
        }

        @Override
        public PagedFseRequest[] newArray(int size)
        {
            return new PagedFseRequest[size];
        }
    };
}
