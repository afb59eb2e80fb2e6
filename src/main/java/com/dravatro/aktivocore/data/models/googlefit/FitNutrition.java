package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One Google Fit nutrition entry (meal type, food item and nutrients text), as sent to the server.
 */
public class FitNutrition extends FitMeasurement {
    private Integer mealType;
    private String foodItem;
    private String nutrientsMapString;

    public Integer getMealType() {
        return mealType;
    }

    public void setMealType(Integer mealType) {
        this.mealType = mealType;
    }

    public String getFoodItem() {
        return foodItem;
    }

    public void setFoodItem(String foodItem) {
        this.foodItem = foodItem;
    }

    public String getNutrientsMapString() {
        return nutrientsMapString;
    }

    public void setNutrientsMapString(String nutrientsMapString) {
        this.nutrientsMapString = nutrientsMapString;
    }
}
