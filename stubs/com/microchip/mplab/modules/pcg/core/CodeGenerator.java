// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.Register;
import com.microchip.mplab.modules.pcg.core.models.ModuleConfigurationModel;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The host's Generate: renders a mode's C and header templates with FreeMarker into driver files. */
public class CodeGenerator {

    /** Writes API-name.c and .h into the folder and tells the mode how it went. */
    public static List<Path> generate(ModuleMode mode, Path folder) throws IOException {
        ModuleConfigurationModel model = mode.getDataModel();
        Map<String, Object> data = new HashMap<>();
        data.put("moduleName", mode.getModuleName());
        data.put("instance", mode.getModuleName().replaceAll("\\D", ""));
        data.put("apiName", mode.getGeneratedAPIName());
        data.put("prefix", model.getFunctionPrefix());
        data.put("settings", model.getGlobalSettings());
        data.put("interrupts", new ArrayList<>(mode.getIntSrcList().keySet()));
        List<Map<String, Object>> initializers = new ArrayList<>();
        for (Initializer init : model.getInitializers()) {
            Map<String, Object> registers = new LinkedHashMap<>();
            for (Register register : init.getRegisters()) {
                registers.put(register.getName(), register.getValueHex());
            }
            Map<String, Object> initializer = new HashMap<>();
            initializer.put("name", init.getName());
            initializer.put("comment", init.getComment());
            initializer.put("registers", registers);
            initializers.add(initializer);
        }
        data.put("initializers", initializers);

        Configuration cfg = new Configuration(Configuration.VERSION_2_3_34);
        cfg.setClassForTemplateLoading(mode.getClass(), "/");
        List<Path> files = new ArrayList<>();
        try {
            Files.createDirectories(folder);
            for (String template : new String[]{mode.getCTemplate(), mode.getHTemplate()}) {
                Path file = folder.resolve(mode.getGeneratedAPIName() + template.substring(template.lastIndexOf('.')));
                try (Writer out = Files.newBufferedWriter(file)) {
                    cfg.getTemplate(template.substring(1)).process(data, out);
                }
                files.add(file);
            }
        } catch (IOException | TemplateException e) {
            mode.codeGenerationFailed();
            throw new IOException("code generation failed: " + e.getMessage(), e);
        }
        mode.codeGenerationSuccessful();
        return files;
    }
}
