/*
 * Wraps a single FSE id that Jackson reads and writes under the key fse_id; toString prints it by
 * reflection.
 */
package app.model.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FseIdRequest
{

    @JsonProperty("fse_id")
    public String fseId;

    public String getFseId()
    {
        return fseId;
    }

    public void setFseId(String fseId)
    {
        this.fseId = fseId;
    }

    @Override
    public String toString()
    {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
