/*
 * Groups nullable fibre, carb, protein and fat goals, each defaulting to a freshly built instance
 * rather than null.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class GoalMacros(
    var fibre: Fibre? = Fibre(), var carb: Carb? = Carb(), var protein: Protein? = Protein(),
    var fats: Fats? = Fats()
)
