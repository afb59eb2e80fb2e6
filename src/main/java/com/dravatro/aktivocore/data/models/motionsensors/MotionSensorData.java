/*
 * Holds 26 double-valued features for one motion sensor; ExtraSensorData uses one instance for the
 * accelerometer and one for the gyroscope. Values come in only through the 26-argument constructor
 * or through Gson filling fields after the empty constructor, and go out through getters, since
 * there are no setters. Each Gson key equals its field name. Values are stored exactly as passed,
 * without the NaN or infinity replacement that DiscreteData's constructor applies.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotionSensorData {
    /**
     * Mean features come as a magnitude plus one per axis; the stdDev group below repeats the same
     * Mag, X, Y, Z pattern, and constructor arguments follow that order.
     */
    @Expose
    @SerializedName("meanMag")
    private double meanMag;
    @Expose
    @SerializedName("meanX")
    private double meanX;
    @Expose
    @SerializedName("meanY")
    private double meanY;
    @Expose
    @SerializedName("meanZ")
    private double meanZ;
    @Expose
    @SerializedName("stdDevMag")
    private double stdDevMag;
    @Expose
    @SerializedName("stdDevX")
    private double stdDevX;
    @Expose
    @SerializedName("stdDevY")
    private double stdDevY;
    @Expose
    @SerializedName("stdDevZ")
    private double stdDevZ;
    /**
     * One value per unordered axis pair, so there are exactly three correlation fields and no YX,
     * ZX or ZY variants.
     */
    @Expose
    @SerializedName("corrXY")
    private double corrXY;
    @Expose
    @SerializedName("corrXZ")
    private double corrXZ;
    @Expose
    @SerializedName("corrYZ")
    private double corrYZ;
    /**
     * Unlike the mean and stdDev groups, skew and kurt are single values with no per-axis copies.
     */
    @Expose
    @SerializedName("skew")
    private double skew;
    @Expose
    @SerializedName("kurt")
    private double kurt;
    /**
     * Nothing here checks that percentile25, percentile50 and percentile75 arrive in ascending
     * order; they are stored as given.
     */
    @Expose
    @SerializedName("percentile25")
    private double percentile25;
    @Expose
    @SerializedName("percentile50")
    private double percentile50;
    @Expose
    @SerializedName("percentile75")
    private double percentile75;
    @Expose
    @SerializedName("valEntropy")
    private double valEntropy;
    @Expose
    @SerializedName("timeEntropy")
    private double timeEntropy;
    /**
     * The declared order of these five logEnergy fields is also the constructor's argument order,
     * while the getters list them alphabetically, so match arguments to the constructor, not to
     * the getters.
     */
    @Expose
    @SerializedName("logEnergy0Half")
    private double logEnergy0Half;
    @Expose
    @SerializedName("logEnergyHalfTo1")
    private double logEnergyHalfTo1;
    @Expose
    @SerializedName("logEnergy1To3")
    private double logEnergy1To3;
    @Expose
    @SerializedName("logEnergy3To5")
    private double logEnergy3To5;
    @Expose
    @SerializedName("logEnergy5Grt")
    private double logEnergy5Grt;
    @Expose
    @SerializedName("spectralEntropy")
    private double spectralEntropy;
    @Expose
    @SerializedName("normalAutocorr")
    private double normalAutocorr;
    @Expose
    @SerializedName("dominantPeriodicity")
    private double dominantPeriodicity;

    /**
     * Gson can use this constructor and then set fields reflectively; any key absent from the JSON
     * leaves its field at 0.0, which cannot be told apart from a real zero.
     */
    public MotionSensorData() {
    }

    /**
     * Takes all 26 features positionally in field declaration order; because every parameter is a
     * double, the compiler cannot catch swapped arguments, e.g. passing skew in the kurt position
     * simply stores it as kurt and getKurt returns it.
     */
    public MotionSensorData(double meanMag, double meanX, double meanY, double meanZ,
                            double stdDevMag, double stdDevX, double stdDevY, double stdDevZ,
                            double corrXY, double corrXZ, double corrYZ, double skew,
                            double kurt, double percentile25, double percentile50, double percentile75,
                            double valEntropy, double timeEntropy, double logEnergy0Half, double logEnergyHalfTo1,
                            double logEnergy1To3, double logEnergy3To5, double logEnergy5Grt,
                            double spectralEntropy, double normalAutocorr, double dominantPeriodicity) {
        this.meanMag = meanMag;
        this.meanX = meanX;
        this.meanY = meanY;
        this.meanZ = meanZ;
        this.stdDevMag = stdDevMag;
        this.stdDevX = stdDevX;
        this.stdDevY = stdDevY;
        this.stdDevZ = stdDevZ;
        this.corrXY = corrXY;
        this.corrXZ = corrXZ;
        this.corrYZ = corrYZ;
        this.skew = skew;
        this.kurt = kurt;
        this.percentile25 = percentile25;
        this.percentile50 = percentile50;
        this.percentile75 = percentile75;
        this.valEntropy = valEntropy;
        this.timeEntropy = timeEntropy;
        this.logEnergy0Half = logEnergy0Half;
        this.logEnergyHalfTo1 = logEnergyHalfTo1;
        this.logEnergy1To3 = logEnergy1To3;
        this.logEnergy3To5 = logEnergy3To5;
        this.logEnergy5Grt = logEnergy5Grt;
        this.spectralEntropy = spectralEntropy;
        this.normalAutocorr = normalAutocorr;
        this.dominantPeriodicity = dominantPeriodicity;
    }

    /**
     * Getters are sorted alphabetically, not by declaration, and each returns its stored double
     * unchanged.
     */
    public double getCorrXY() {
        return corrXY;
    }

    public double getCorrXZ() {
        return corrXZ;
    }

    public double getCorrYZ() {
        return corrYZ;
    }

    public double getDominantPeriodicity() {
        return dominantPeriodicity;
    }

    public double getKurt() {
        return kurt;
    }

    public double getLogEnergy0Half() {
        return logEnergy0Half;
    }

    public double getLogEnergy1To3() {
        return logEnergy1To3;
    }

    public double getLogEnergy3To5() {
        return logEnergy3To5;
    }

    public double getLogEnergy5Grt() {
        return logEnergy5Grt;
    }

    public double getLogEnergyHalfTo1() {
        return logEnergyHalfTo1;
    }

    public double getMeanMag() {
        return meanMag;
    }

    public double getMeanX() {
        return meanX;
    }

    public double getMeanY() {
        return meanY;
    }

    public double getMeanZ() {
        return meanZ;
    }

    public double getNormalAutocorr() {
        return normalAutocorr;
    }

    public double getPercentile25() {
        return percentile25;
    }

    public double getPercentile50() {
        return percentile50;
    }

    public double getPercentile75() {
        return percentile75;
    }

    public double getSkew() {
        return skew;
    }

    public double getSpectralEntropy() {
        return spectralEntropy;
    }

    public double getStdDevMag() {
        return stdDevMag;
    }

    public double getStdDevX() {
        return stdDevX;
    }

    public double getStdDevY() {
        return stdDevY;
    }

    public double getStdDevZ() {
        return stdDevZ;
    }

    public double getTimeEntropy() {
        return timeEntropy;
    }

    public double getValEntropy() {
        return valEntropy;
    }

    /**
     * Prints all 26 fields in declaration order with Java's default double text, e.g. meanMag=1.5
     * or meanMag=NaN; this differs from the JSON form, which Gson builds from the annotated keys.
     */
    @Override
    public String toString() {
        return "MotionSensorData{" +
                "meanMag=" + meanMag +
                ", meanX=" + meanX +
                ", meanY=" + meanY +
                ", meanZ=" + meanZ +
                ", stdDevMag=" + stdDevMag +
                ", stdDevX=" + stdDevX +
                ", stdDevY=" + stdDevY +
                ", stdDevZ=" + stdDevZ +
                ", corrXY=" + corrXY +
                ", corrXZ=" + corrXZ +
                ", corrYZ=" + corrYZ +
                ", skew=" + skew +
                ", kurt=" + kurt +
                ", percentile25=" + percentile25 +
                ", percentile50=" + percentile50 +
                ", percentile75=" + percentile75 +
                ", valEntropy=" + valEntropy +
                ", timeEntropy=" + timeEntropy +
                ", logEnergy0Half=" + logEnergy0Half +
                ", logEnergyHalfTo1=" + logEnergyHalfTo1 +
                ", logEnergy1To3=" + logEnergy1To3 +
                ", logEnergy3To5=" + logEnergy3To5 +
                ", logEnergy5Grt=" + logEnergy5Grt +
                ", spectralEntropy=" + spectralEntropy +
                ", normalAutocorr=" + normalAutocorr +
                ", dominantPeriodicity=" + dominantPeriodicity +
                '}';
    }
}
