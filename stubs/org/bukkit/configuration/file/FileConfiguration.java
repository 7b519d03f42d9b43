// Stand-in for Bukkit's class FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;
    private File file;
    private Map<String, Object> defaults;

    private FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    public FileConfiguration(File file, Map<String, Object> defaults) throws IOException {
        this(new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}"));
        this.file = file;
        this.defaults = defaults;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        if (value) defaults.forEach(root::putIfAbsent);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
        return value;
    }

    public FileConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new FileConfiguration((Map<String, Object>) map) : null;
    }

    /**
     * The deep flag is ignored and only top-level keys come back, unlike Bukkit, which lists
     * nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return root.keySet();
    }

    public List<String> getStringList(String path) {
        return (List<String>) get(path);
    }

    /**
     * A missing path throws NullPointerException here, unlike Bukkit, which returns 0.
     */
    public long getLong(String path) {
        return ((Number) get(path)).longValue();
    }
}
