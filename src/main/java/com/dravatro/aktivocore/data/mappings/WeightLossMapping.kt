/*
 * Converts nullable schema objects into non-null weight-loss data models, replacing every missing
 * field with an empty string, zero, false, an empty list or a default-constructed object. There
 * are two public entry points: one builds a meal plan and one builds a day's meal record. Each
 * descends through private helpers, one per nested level, and the results are assembled bottom-up
 * into the parent. The class keeps no state, and each call creates fresh result lists, so calls
 * can be made in any order.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.CalcMacroNutrition
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.Carb
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.ConsumedFoodRecipes
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.DMMacroNutrientValues
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.DailyMealData
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.Fats
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.Fibre
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.GoalCalories
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.GoalMacros
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.IntakeMealByDaySchedule
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.Protein
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.TotalMacroNutritionConsumed
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.CalcMacroNutritionSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.CarbSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.ConsumedFoodRecipesSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DMMacroNutrientValuesSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DailyMealDataSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.FatsSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.FibreSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.GoalCaloriesSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.GoalMacrosSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.IntakeMealByDayScheduleSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.ProteinSchema
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.TotalMacroNutritionConsumedSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.GoalMacroNutrition
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MacroNutrientValues
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealPlanData
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealSchedule
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealScheduleByDay
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.RecommendedFoodRecipes
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.TotalMacroNutrition
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.GoalMacroNutritionSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MacroNutrientValuesSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealPlanDataSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealScheduleByDaySchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealScheduleSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.RecommendedFoodRecipesSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.TotalMacroNutritionSchema

/**
 * Has no fields or constructor logic, so an instance can be created wherever a conversion is
 * needed and shared freely.
 */
class WeightLossMapping() {

    /**
     * When the schema is null the result is MealPlanData() with its own defaults; otherwise each
     * field is taken from the schema or defaulted. For example, a schema whose goalCalories is
     * null and whose goalMacroNutritionSchemaList is null yields goalCalories 0 and an empty list.
     * Nested lists are built by the private helpers below, and the day list in turn descends into
     * totals, schedules, recipes and nutrient values.
     */
    fun getMealPlanDataFromSchema(mealPlanDataSchema: MealPlanDataSchema?): MealPlanData {
        // The lambda reads the parameter directly rather than it; this compiles because a
        // parameter cannot be reassigned, so the null check smart-casts it. The elvis fallback
        // applies only when the schema itself is null, since the constructor call inside never
        // yields null.
        return mealPlanDataSchema?.let {
            MealPlanData(
                id = mealPlanDataSchema.id ?: "",
                memberId = mealPlanDataSchema.memberId ?: "",
                companyId = mealPlanDataSchema.companyId ?: "",
                createdBy = mealPlanDataSchema.createdBy ?: "",
                goalCalories = mealPlanDataSchema.goalCalories ?: 0,
                goalMacroNutritionList = getGoalMacroNutritionListFromSchema(mealPlanDataSchema.goalMacroNutritionSchemaList),
                mealType = mealPlanDataSchema.mealType ?: "",
                tags = mealPlanDataSchema.tags ?: arrayListOf(),
                startDate = mealPlanDataSchema.startDate ?: "",
                endDate = mealPlanDataSchema.endDate ?: "",
                setSeqNumber = mealPlanDataSchema.setSeqNumber ?: 0,
                mealScheduleByDayList = getMealScheduleByDayListFromSchema(
                    mealPlanDataSchema.mealScheduleByDaySchemaList
                ),
                createdAt = mealPlanDataSchema.createdAt ?: "",
                updatedAt = mealPlanDataSchema.updatedAt ?: "",
                _v = mealPlanDataSchema._v ?: 0
            )
        } ?: MealPlanData()
    }

    /**
     * Maps each goal nutrient entry in input order to a GoalMacroNutrition, with measuringValue
     * defaulting to the integer 0. The constructor arguments are positional, so their order must
     * match GoalMacroNutrition's parameter order or values land in the wrong fields.
     */
    private fun getGoalMacroNutritionListFromSchema(
        macroNutritionSchemaList: List<GoalMacroNutritionSchema>?
    ): ArrayList<GoalMacroNutrition> {
        val goalMacroNutrition = arrayListOf<GoalMacroNutrition>()
        // The safe call skips the loop for a null list, so the caller receives an empty ArrayList
        // rather than null. An empty input gives the same result.
        macroNutritionSchemaList?.forEach {
            goalMacroNutrition.add(
                GoalMacroNutrition(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringValue ?: 0,
                    it.id ?: ""
                )
            )
        }
        return goalMacroNutrition
    }

    /**
     * Builds one MealScheduleByDay per input day, keeping input order. For each day it calls two
     * nested mappers, one for the day's nutrient totals and one for its meal schedules. A null
     * list at any of those levels becomes an empty list rather than stopping the conversion.
     */
    private fun getMealScheduleByDayListFromSchema(
        mealScheduleByDaySchemaList: List<MealScheduleByDaySchema>?
    ): ArrayList<MealScheduleByDay> {
        val mealScheduleByDay = arrayListOf<MealScheduleByDay>()
        mealScheduleByDaySchemaList?.forEach {
            mealScheduleByDay.add(
                MealScheduleByDay(
                    it.dayNumber ?: 0,
                    it.totalCalories ?: 0,
                    getTotalMacroNutritionListFromSchema(it.totalMacroNutritionList),
                    getMealScheduleListFromSchema(it.mealScheduleSchemaList),
                    it.id ?: ""
                )
            )
        }
        return mealScheduleByDay
    }

    /**
     * Uses the same field shape and defaults as the goal nutrient mapper, but produces
     * TotalMacroNutrition. measuringValue here is integral, defaulting to 0 rather than 0.0.
     */
    private fun getTotalMacroNutritionListFromSchema(
        totalMacroNutritionSchemaList: List<TotalMacroNutritionSchema>?
    ): ArrayList<TotalMacroNutrition> {
        val totalMacroNutrition = arrayListOf<TotalMacroNutrition>()
        totalMacroNutritionSchemaList?.forEach {
            totalMacroNutrition.add(
                TotalMacroNutrition(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringValue ?: 0,
                    it.id ?: ""
                )
            )
        }
        return totalMacroNutrition
    }

    /**
     * Converts each meal slot of a planned day, keeping its type, type code and calorie total. Its
     * recommended recipes are converted through the recipe mapper, so a slot without recipes ends
     * up with an empty list.
     */
    private fun getMealScheduleListFromSchema(
        mealScheduleSchemaList: List<MealScheduleSchema>?
    ): ArrayList<MealSchedule> {
        val mealSchedule = arrayListOf<MealSchedule>()
        mealScheduleSchemaList?.forEach {
            mealSchedule.add(
                MealSchedule(
                    it.scheduleType ?: "",
                    it.scheduleTypeCode ?: "",
                    it.totalCalories ?: 0,
                    getRecommendedFoodRecipeListFromSchema(it.recommendedFoodRecipesList),
                    it.id ?: ""
                )
            )
        }
        return mealSchedule
    }

    /**
     * Each recommended recipe defaults consumed to false, so an entry with no consumed flag reads
     * as not yet eaten. calories defaults to the integer 0, while servingTypeValue defaults to the
     * floating 0.0. Eight positional arguments must follow RecommendedFoodRecipes' parameter
     * order.
     */
    private fun getRecommendedFoodRecipeListFromSchema(
        recommendedFoodRecipesSchemaList: List<RecommendedFoodRecipesSchema>?
    ): ArrayList<RecommendedFoodRecipes> {
        val recommendedFoodRecipes = arrayListOf<RecommendedFoodRecipes>()
        recommendedFoodRecipesSchemaList?.forEach {
            recommendedFoodRecipes.add(
                RecommendedFoodRecipes(
                    it.calories ?: 0,
                    it.consumed ?: false,
                    it.servingType ?: "",
                    it.servingTypeValue ?: 0.0,
                    getMacroNutrientValueListFromSchema(it.macronutrientValueSchemaList),
                    it.foodRecipeId ?: "",
                    it.sourceType ?: "",
                    it.id ?: ""
                )
            )
        }
        return recommendedFoodRecipes
    }

    /**
     * Planned-recipe nutrient values carry two numeric fields with different defaults:
     * measuringSize defaults to 0 and measuringValue to 0.0. Swapping these arguments would still
     * compile only if the types matched, so keep the order aligned with MacroNutrientValues.
     */
    private fun getMacroNutrientValueListFromSchema(
        macroNutrientValueSchemaList: List<MacroNutrientValuesSchema>?
    ): ArrayList<MacroNutrientValues> {
        val macroNutrientValues = arrayListOf<MacroNutrientValues>()
        macroNutrientValueSchemaList?.forEach {
            macroNutrientValues.add(
                MacroNutrientValues(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringSize ?: 0,
                    it.measuringValue ?: 0.0,
                    it.id ?: ""
                )
            )
        }
        return macroNutrientValues
    }

    /**
     * Builds a single day's meal record, falling back to DailyMealData() when the schema is null.
     * Unlike the plan mapper, goal macros and goal calories come from single nested objects rather
     * than lists. Each of those becomes a default-constructed object when missing, so callers
     * never see null there. totalCaloriesConsumed defaults to 0.0 while burnedCalories defaults to
     * 0, which reflects the different numeric types of the two fields.
     */
    fun getDailyMealByDateFromSchema(dailyMealDataSchema: DailyMealDataSchema?): DailyMealData {
        return dailyMealDataSchema?.let {
            DailyMealData(
                goalMacros = getGoalMacrosFromSchema(dailyMealDataSchema.goalMacrosSchema),
                id = dailyMealDataSchema.id ?: "",
                memberId = dailyMealDataSchema.memberId ?: "",
                totalCaloriesConsumed = dailyMealDataSchema.totalCaloriesConsumed ?: 0.0,
                burnedCalories = dailyMealDataSchema.burnedCalories ?: 0,
                goalCalories = getGoalCaloriesFromSchema(dailyMealDataSchema.goalCaloriesSchema),
                totalMacroNutritionConsumed = getTotalMacroNutritionConsumedListFromSchema(
                    dailyMealDataSchema.totalMacroNutritionConsumedSchema
                ),
                intakeMealByDaySchedule = getIntakeMealByDayListFromSchema(
                    dailyMealDataSchema.intakeMealByDayScheduleSchema
                ),
                dayNumber = dailyMealDataSchema.dayNumber ?: 0,
                mealPlanId = dailyMealDataSchema.mealPlanId ?: "",
                refDate = dailyMealDataSchema.refDate ?: "",
                activityLevel = dailyMealDataSchema.activityLevel ?: "",
                createdAt = dailyMealDataSchema.createdAt ?: "",
                updatedAt = dailyMealDataSchema.updatedAt ?: "",
                _v = dailyMealDataSchema._v ?: 0
            )
        } ?: DailyMealData()
    }

    /**
     * A present GoalMacrosSchema still passes each possibly-null sub-schema on to its own mapper.
     * For example, a schema with a null fibre entry but a filled carb entry yields Fibre()
     * alongside a populated Carb. Only a wholly null GoalMacrosSchema yields GoalMacros().
     */
    private fun getGoalMacrosFromSchema(goalMacrosSchema: GoalMacrosSchema?): GoalMacros {
        return goalMacrosSchema?.let {
            GoalMacros(
                fibre = getFibreFromSchema(it.fibreSchema),
                carb = getCarbFromSchema(it.carbSchema),
                protein = getProteinFromSchema(it.proteinSchema),
                fats = getFatsFromSchema(it.fatsSchema)
            )
        } ?: GoalMacros()
    }

    /**
     * Fills optimal, upperLimit and lowerLimit with 0 when missing. No check is made that
     * lowerLimit ≤ optimal ≤ upperLimit, so the result mirrors whatever the schema held.
     */
    private fun getFibreFromSchema(fibreSchema: FibreSchema?): Fibre {
        return fibreSchema?.let {
            Fibre(
                optimal = fibreSchema.optimal ?: 0,
                upperLimit = fibreSchema.upperLimit ?: 0,
                lowerLimit = fibreSchema.lowerLimit ?: 0,
                id = fibreSchema.id ?: ""
            )
        } ?: Fibre()
    }

    /**
     * Follows the same range-and-id pattern as the fibre mapper, with a missing schema giving
     * Carb().
     */
    private fun getCarbFromSchema(carbSchema: CarbSchema?): Carb {
        return carbSchema?.let {
            Carb(
                optimal = carbSchema.optimal ?: 0,
                upperLimit = carbSchema.upperLimit ?: 0,
                lowerLimit = carbSchema.lowerLimit ?: 0,
                id = carbSchema.id ?: ""
            )
        } ?: Carb()
    }

    /**
     * Uses the same pattern for protein; a missing schema gives Protein(), and missing bounds
     * become 0.
     */
    private fun getProteinFromSchema(proteinSchema: ProteinSchema?): Protein {
        return proteinSchema?.let {
            Protein(
                optimal = proteinSchema.optimal ?: 0,
                upperLimit = proteinSchema.upperLimit ?: 0,
                lowerLimit = proteinSchema.lowerLimit ?: 0,
                id = proteinSchema.id ?: ""
            )
        } ?: Protein()
    }

    /**
     * Uses the same pattern for fats; a missing schema gives Fats(), and missing bounds become 0.
     */
    private fun getFatsFromSchema(fatsSchema: FatsSchema?): Fats {
        return fatsSchema?.let {
            Fats(
                optimal = fatsSchema.optimal ?: 0,
                upperLimit = fatsSchema.upperLimit ?: 0,
                lowerLimit = fatsSchema.lowerLimit ?: 0,
                id = fatsSchema.id ?: ""
            )
        } ?: Fats()
    }

    /**
     * Applies the same bounds pattern to the day's calorie goal, with integer defaults. A missing
     * schema gives GoalCalories(), so the record always carries a calorie goal object even if all
     * its bounds are 0.
     */
    private fun getGoalCaloriesFromSchema(goalCaloriesSchema: GoalCaloriesSchema?): GoalCalories {
        return goalCaloriesSchema?.let {
            GoalCalories(
                optimal = goalCaloriesSchema.optimal ?: 0,
                upperLimit = goalCaloriesSchema.upperLimit ?: 0,
                lowerLimit = goalCaloriesSchema.lowerLimit ?: 0,
                id = goalCaloriesSchema.id ?: ""
            )
        } ?: GoalCalories()
    }

    /**
     * Consumed nutrient totals default measuringValue to 0.0, a floating value, whereas the
     * planned totals use an integer 0. That follows the differing field types of the two models.
     */
    private fun getTotalMacroNutritionConsumedListFromSchema(
        totalMacroNutritionConsumedSchemaList: List<TotalMacroNutritionConsumedSchema>?
    ): ArrayList<TotalMacroNutritionConsumed> {
        val totalMacroNutritionConsumed = arrayListOf<TotalMacroNutritionConsumed>()
        totalMacroNutritionConsumedSchemaList?.forEach {
            totalMacroNutritionConsumed.add(
                TotalMacroNutritionConsumed(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringValue ?: 0.0,
                    it.id ?: ""
                )
            )
        }
        return totalMacroNutritionConsumed
    }

    /**
     * Converts each eating slot of the day into an IntakeMealByDaySchedule. It passes five
     * positional arguments and no id, unlike the plan-side schedule mapper. The consumed calorie
     * total defaults to 0.0, while the recommended calorie count defaults to 0.
     */
    private fun getIntakeMealByDayListFromSchema(
        intakeMealByDayScheduleSchemaList: List<IntakeMealByDayScheduleSchema>?
    ): ArrayList<IntakeMealByDaySchedule> {
        val intakeMealByDaySchedule = arrayListOf<IntakeMealByDaySchedule>()
        intakeMealByDayScheduleSchemaList?.forEach {
            intakeMealByDaySchedule.add(
                IntakeMealByDaySchedule(
                    it.scheduleType ?: "",
                    it.scheduleTypeCode ?: "",
                    it.totalCalories ?: 0.0,
                    it.recommendedCalories ?: 0,
                    getCalcMacroNutritionListFromSchema(it.calcMacroNutritionSchemaList)
                )
            )
        }
        return intakeMealByDaySchedule
    }

    /**
     * Produces per-slot nutrient figures, in input order, with the same title, code, unit, value
     * and id shape as the consumed totals. A null or empty input list yields an empty ArrayList.
     */
    private fun getCalcMacroNutritionListFromSchema(
        calcMacroNutritionSchemaList: List<CalcMacroNutritionSchema>?
    ): ArrayList<CalcMacroNutrition> {
        val calcMacroNutrition = arrayListOf<CalcMacroNutrition>()
        calcMacroNutritionSchemaList?.forEach {
            calcMacroNutrition.add(
                CalcMacroNutrition(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringValue ?: 0.0,
                    it.id ?: ""
                )
            )
        }
        return calcMacroNutrition
    }

    /**
     * Converts eaten recipes into ConsumedFoodRecipes. Calories, serving value and measuringValue
     * all default to 0.0, and each recipe's nutrient list is converted by the daily-meal nutrient
     * mapper rather than the plan-side one. Nine positional arguments must match the constructor's
     * order.
     */
    private fun getConsumedFoodRecipeList(
        consumedFoodRecipesSchemaList:  List<ConsumedFoodRecipesSchema>?
    ): ArrayList<ConsumedFoodRecipes> {
        val consumedFoodRecipes = arrayListOf<ConsumedFoodRecipes>()
        consumedFoodRecipesSchemaList?.forEach {
            consumedFoodRecipes.add(
                ConsumedFoodRecipes(
                    it.calories ?: 0.0,
                    it.servingType ?: "",
                    it.servingTypeValue ?: 0.0,
                    it.measuringUnit ?: "",
                    it.measuringValue ?: 0.0,
                    getMacroNutrientValuesListFromSchema(it.macroNutrientValueSchemaList),
                    it.foodRecipeId ?: "",
                    it.sourceType ?: "",
                    it.id ?: ""
                )
            )
        }
        return consumedFoodRecipes
    }

    /**
     * This is the daily-meal counterpart of the plan nutrient mapper. Here both measuringSize and
     * measuringValue default to 0.0, so DMMacroNutrientValues holds floating values in both
     * fields.
     */
    private fun getMacroNutrientValuesListFromSchema(
        macroNutrientValuesSchemaList: List<DMMacroNutrientValuesSchema>?
    ): ArrayList<DMMacroNutrientValues> {
        val macroNutrientValues = arrayListOf<DMMacroNutrientValues>()
        macroNutrientValuesSchemaList?.forEach {
            macroNutrientValues.add(
                DMMacroNutrientValues(
                    it.title ?: "",
                    it.nutrientCode ?: "",
                    it.measuringUnit ?: "",
                    it.measuringSize ?: 0.0,
                    it.measuringValue ?: 0.0,
                    it.id ?: ""
                )
            )
        }
        return macroNutrientValues
    }

}
