/*
 * Collects a GraphQL query and its variables into one QueryContainer, which Gson serializes by its
 * field names query and variables.
 */
package com.dravatro.aktivocore.utils.graphqlconverter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the {"query": ..., "variables": {...}} body of a GraphQL request.
 */
public class QueryContainerBuilder {
    /**
     * build returns this same object, so variables added after build still appear in it.
     */
    private final QueryContainer queryContainer = new QueryContainer();

    public QueryContainerBuilder setQuery(String query) {
        queryContainer.query = query;
        return this;
    }

    public QueryContainerBuilder addVariable(String key, Object value) {
        // Insertion order is kept; adding an existing key replaces its value but leaves it in its
        // first position.
        queryContainer.variables.put(key, value);
        return this;
    }

    public QueryContainer build() {
        return queryContainer;
    }

    public static class QueryContainer {
        private String query;
        private final Map<String, Object> variables = new LinkedHashMap<>();

        public String getQuery() {
            return query;
        }

        public Map<String, Object> getVariables() {
            return variables;
        }
    }
}
