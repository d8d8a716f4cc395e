/*
 * Wraps a list of SaveDetails entries. Each entry is a Parcelable record with the same seven
 * string fields that LocationHistoryInfo holds. writeToParcel and CREATOR.createFromParcel move
 * those fields in one fixed order, so an entry can be passed through a Parcel and rebuilt as a new
 * object with equal values.
 */
package com.sytario.hrms.activities.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LocationList {
    /**
     * A public field whose name matches its element type; the getter and setter use this same
     * field, and it stays null until it is set.
     */
    public List<SaveDetails> SaveDetails;

    public List<SaveDetails> getSaveDetails() {
        return SaveDetails;
    }

    public void setSaveDetails(List<SaveDetails> saveDetails) {
        SaveDetails = saveDetails;
    }

    public static class SaveDetails implements Parcelable {

        private String geoAddress;
        private String geoDateTime;
        private String geoEmpCode;
        private String geoLatitude;
        private String geoLongitude;
        private String geoOnlineStatus;
        private String geoType;

        public String getGeoEmpCode() {
            return geoEmpCode;
        }

        public void setGeoEmpCode(String geoEmpCode) {
            this.geoEmpCode = geoEmpCode;
        }

        public String getGeoLatitude() {
            return geoLatitude;
        }

        public void setGeoLatitude(String geoLatitude) {
            this.geoLatitude = geoLatitude;
        }

        public String getGeoLongitude() {
            return geoLongitude;
        }

        public void setGeoLongitude(String geoLongitude) {
            this.geoLongitude = geoLongitude;
        }


        public String getGeoAddress() {
            return geoAddress;
        }

        public void setGeoAddress(String geoAddress) {
            this.geoAddress = geoAddress;
        }

        public String getGeoDateTime() {
            return geoDateTime;
        }

        public void setGeoDateTime(String geoDateTime) {
            this.geoDateTime = geoDateTime;
        }

        public String getGeoType() {
            return geoType;
        }

        public void setGeoType(String geoType) {
            this.geoType = geoType;
        }


        public String getGeoOnlineStatus() {
            return geoOnlineStatus;
        }

        public void setGeoOnlineStatus(String geoOnlineStatus) {
            this.geoOnlineStatus = geoOnlineStatus;
        }

        @Override
        public String toString() {
            // Only the first five values are wrapped in quotes; geoType and geoOnlineStatus are
            // printed bare, and any null appears as null.
            return "SaveDetails{" +
                    "geoEmpCode='" + geoEmpCode + '\'' +
                    ", geoLatitude='" + geoLatitude + '\'' +
                    ", geoLongitude='" + geoLongitude + '\'' +
                    ", geoAddress='" + geoAddress + '\'' +
                    ", geoDateTime='" + geoDateTime + '\'' +
                    ", geoType=" + geoType +
                    ", geoOnlineStatus=" + geoOnlineStatus +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // A Parcel keeps no field names, so this order must match the reads in
            // createFromParcel; swapping two writes, such as latitude and longitude, would swap
            // those values on read.
            parcel.writeString(geoEmpCode);
            parcel.writeString(geoLatitude);
            parcel.writeString(geoLongitude);
            parcel.writeString(geoAddress);
            parcel.writeString(geoDateTime);
            parcel.writeString(geoType);
            parcel.writeString(geoOnlineStatus);
        }

        /**
         * Android finds this factory only through a public static final field named CREATOR.
         */
        public static final Creator<SaveDetails> CREATOR = new Creator<SaveDetails>() {
            @Override
            public SaveDetails createFromParcel(Parcel parcel) {
                // Built with the implicit no-argument constructor and filled in the same order
                // writeToParcel used; a null string written with writeString reads back as null.
                SaveDetails saveDetails=new SaveDetails();
                saveDetails.setGeoEmpCode(parcel.readString());
                saveDetails.setGeoLatitude(parcel.readString());
                saveDetails.setGeoLongitude(parcel.readString());
                saveDetails.setGeoAddress(parcel.readString());
                saveDetails.setGeoDateTime(parcel.readString());
                saveDetails.setGeoType(parcel.readString());
                saveDetails.setGeoOnlineStatus(parcel.readString());
            return saveDetails;
            }



            @Override
            public SaveDetails[] newArray(int size) {
                // Returns an array of the requested size with every slot null, which Parcel uses
                // when reading arrays of this type.
                return new SaveDetails[size];
            }
        };

    }


}
