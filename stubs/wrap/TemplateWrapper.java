// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package wrap;

import app.template.Template;

public class TemplateWrapper {
    public final Template template;

    public TemplateWrapper(Template template) {
        this.template = template;
    }
}
