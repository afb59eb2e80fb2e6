/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamName;
    private final String appPackageName;

    private DataSource(Builder b) { dataType = b.dataType; type = b.type; streamName = b.streamName; appPackageName = b.appPackageName; }
    public DataType getDataType() { return dataType; }
    public int getType() { return type; }
    public String getStreamName() { return streamName; }
    public String getAppPackageName() { return appPackageName; }
    public Device getDevice() { return null; }
    public String getStreamIdentifier() { return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType + ":" + appPackageName + ":" + streamName; }

    public static final class Builder {
        private DataType dataType;
        private int type;
        private String streamName = "";
        private String appPackageName = "";
        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setType(int type) { this.type = type; return this; }
        public Builder setStreamName(String streamName) { this.streamName = streamName; return this; }
        public Builder setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; return this; }
        /**
         * The builder accepts a missing data type here, which then prints as null in
         * getStreamIdentifier; the library's builder rejects a source with no data type.
         */
        public DataSource build() { return new DataSource(this); }
    }
}
