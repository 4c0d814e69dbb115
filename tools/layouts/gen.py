# Reads the binding classes (and the coach mark views) and writes a model of each layout: root
# class and tag, each binding_N view, each id-found view with its cast class, includes.
# Usage: python3 tools/layouts/gen.py src/main/java /tmp/model.json
import re, os, sys, glob, json
SRC = sys.argv[1]  # src/main/java
DB = os.path.join(SRC, 'com/zalmevex/xsafesdk/databinding')
OUT = sys.argv[2]
allcode = {}
for root, _, files in os.walk(SRC):
    for f in files:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(root, f)
            allcode[p] = open(p, encoding='utf-8', errors='replace').read()
code_ids = set()
for p, t in allcode.items():
    if '/xsafesdk/databinding/' in p: continue
    code_ids.update(re.findall(r'\bR(?:_2)?\.id\.(\w+)', t))
    code_ids.update(re.findall(r'ResourceIds\.id\.(\w+)', t))
    if re.search(r'^import [\w.]+\.R\.id$', t, re.M):
        code_ids.update(re.findall(r'(?<![\w.])id\.(\w+)', t))

def imports(t):
    m = {}
    for full in re.findall(r'^import\s+([\w.]+);', t, re.M):
        m[full.rsplit('.', 1)[1]] = full
    return m

SIMPLE = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub'}
def resolve(tp, imp, pkg='com.zalmevex.xsafesdk.databinding'):
    if '.' in tp: return tp
    if tp in imp: return imp[tp]
    if tp in SIMPLE: return SIMPLE[tp]
    return 'android.widget.' + tp

def elem(cls):
    for pre in ('android.widget.', 'android.view.', 'android.webkit.'):
        if cls.startswith(pre) and cls.count('.') == 2:
            return cls[len(pre):]
    return cls

def snake(name):
    return re.sub(r'([A-Z])', lambda m: '_' + m.group(1).lower(), name)

def pick_id(field):
    # id for a binding_N view: the form the code uses, else none
    for c in (snake(field), field):
        if c in code_ids: return c
    for c in sorted(code_ids):
        if c.replace('_', '').lower() == field.lower(): return c
    return None

layouts = {}  # name -> dict(root=cls, rootid, views=[(cls, id, tag, parentslot)], includes)

def base_params(base):
    p = os.path.join(DB, base + '.java')
    if not os.path.exists(p): return None, None
    t = open(p).read()
    imp = imports(t)
    m = re.search(r'(?:public|protected)\s+' + base + r'\s*\(([^)]*)\)\s*\{', t, re.S)
    names = []
    if m:
        prms = [x.strip() for x in m.group(1).split(',') if x.strip()]
        names = [x.split()[-1] for x in prms[3:]]
    lm = re.search(r'R\.layout\.(\w+)', t)
    return names, lm.group(1) if lm else None

for p in sorted(glob.glob(DB + '/*BindingImpl.java')):
    t = open(p).read(); imp = imports(t)
    cls = os.path.basename(p)[:-5]
    base = cls[:-4]
    names, lay = base_params(base)
    if lay is None:
        # layout from mapper tag
        print('no base/layout for', cls, file=sys.stderr); continue
    ids = {int(n): i for i, n in re.findall(r'\.put\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)', t)}
    incs = []
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', t):
        parent = int(m.group(1))
        for nm, sl in zip(re.findall(r'"(\w+)"', m.group(2)), re.findall(r'\d+', m.group(3))):
            incs.append((parent, nm, int(sl)))
    incslots = {s for _, _, s in incs}
    arr = re.search(r'Object\[\]\s+(\w+)\s*\)', t).group(1)
    casts = {}
    for tp, n in re.findall(r'\(\s*([\w.]+)\s*\)\s*' + arr + r'\[(\d+)\]', t):
        n = int(n)
        if n in incslots: continue
        casts.setdefault(n, resolve(tp, imp))
    # super call order -> field names
    sm = re.search(r'super\(\s*\w+\s*,\s*\w+\s*,\s*\d+(.*?)\);', t, re.S)
    fields = {}
    if sm and names:
        order = re.findall(arr + r'\[(\d+)\]', sm.group(1))
        for nm, sl in zip(names, order): fields[int(sl)] = nm
    for nm, sl in re.findall(r'this\.(mboundView\d+)\s*=\s*\([\w.]+\)\s*' + arr + r'\[(\d+)\]', t):
        fields.setdefault(int(sl), nm)
    views = []
    root = casts.get(0, 'android.view.View')
    for n in sorted(casts):
        if n == 0: continue
        c = casts[n]
        if n in ids:
            views.append((c, ids[n], None, n))
        else:
            f = fields.get(n, '')
            vid = pick_id(f) if f and not f.startswith('mboundView') else None
            views.append((c, vid, 'binding_%d' % n, n))
    rf = fields.get(0)
    rootid = pick_id(rf) if rf and not rf.startswith('mboundView') else None
    layouts[lay] = dict(kind='db', root=root, rootid=rootid, views=views, incs=incs, cls=cls)

for p in sorted(glob.glob(DB + '/*Binding.java')):
    t = open(p).read()
    if 'implements ViewBinding' not in t: continue
    imp = imports(t)
    cls = os.path.basename(p)[:-5]
    lm = re.search(r'inflate\(\s*R\.layout\.(\w+)', t)
    lay = lm.group(1)
    views = []
    cur = None
    for m in re.finditer(r'(?:\bid\s*=\s*R\.id\.(\w+)\s*;)|(?:([\w.]+)\s+\w+\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?(?:ViewBindings\.findChildViewById\(\s*\w+\s*,\s*|\w+\.findViewById\(\s*)(id|R\.id\.(\w+))\s*\))', t):
        if m.group(1): cur = m.group(1); continue
        vid = m.group(5) or cur
        c = resolve(m.group(3) or m.group(2), imp)
        if vid not in [v[1] for v in views]:
            views.append((c, vid, None, None))
    # root type
    rm = re.search(r'new\s+' + cls + r'\s*\(\s*\(\s*([\w.]+)\s*\)\s*rootView', t)
    if not rm:
        rm = re.search(r'private\s+' + cls + r'\s*\(\s*@NonNull\s+([\w.]+)\s+rootView', t)
    root = resolve(rm.group(1), imp) if rm else 'android.view.View'
    am = re.search(r'\b(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*rootView\s*;', t)
    rootid = pick_id(am.group(1)) if am else None
    layouts[lay] = dict(kind='vb', root=root, rootid=rootid, views=views, incs=[], cls=cls)

MANUAL = {
 'layout_coach_gif': ('androidx.constraintlayout.widget.ConstraintLayout', [('androidx.appcompat.widget.AppCompatImageView','iv_cancel'),('androidx.appcompat.widget.AppCompatImageView','iv_gif')]),
 'layout_couch_view': ('androidx.constraintlayout.widget.ConstraintLayout', [('androidx.constraintlayout.widget.ConstraintLayout','couch_info'),('androidx.appcompat.widget.AppCompatTextView','couch_title'),('androidx.appcompat.widget.AppCompatImageView','iv_cancel'),('androidx.appcompat.widget.AppCompatImageView','iv_couch_info'),('androidx.appcompat.widget.AppCompatTextView','sub_title')]),
 'layout_couch_for_screen': ('androidx.constraintlayout.widget.ConstraintLayout', [('androidx.appcompat.widget.AppCompatImageView','iv_cancel'),('androidx.recyclerview.widget.RecyclerView','rv_couch')]),
 'adapter_couch': ('androidx.constraintlayout.widget.ConstraintLayout', [('androidx.constraintlayout.widget.ConstraintLayout','cl_couch'),('androidx.constraintlayout.widget.ConstraintLayout','cl_start_couch'),('androidx.appcompat.widget.AppCompatImageView','iv_view'),('androidx.appcompat.widget.AppCompatImageView','iv_view1'),('androidx.appcompat.widget.AppCompatTextView','sub_title'),('androidx.appcompat.widget.AppCompatTextView','sub_title_1'),('androidx.appcompat.widget.AppCompatTextView','title'),('androidx.appcompat.widget.AppCompatTextView','title_1')]),
}
for n, (r, vs) in MANUAL.items():
    layouts[n] = dict(kind='code', root=r, rootid=None, views=[(c, i, None, None) for c, i in vs], incs=[], cls=None)
# what the code does to each view: sets its text or picture (then the layout leaves it to the code)
def camel(s): return re.sub(r'_([a-zA-Z0-9])', lambda m: m.group(1).upper(), s)
for lay, l in layouts.items():
    base = (l['cls'] or '')[:-4] if l['kind'] == 'db' else l['cls']
    keys = [w for w in (base, 'layout.' + lay) if w]
    txt = ''.join(t for p, t in allcode.items() if any(k in t for k in keys)
                  and ('/xsafesdk/databinding/' not in p or p.endswith('/' + (l['cls'] or '-') + '.java')))
    l['texts'], l['imgs'] = [], []
    for c, vid, tag, slot in l['views']:
        f = camel(vid) if vid else 'mboundView%d' % slot
        if f not in txt: continue
        f = re.escape(f)
        if re.search(r'\b' + f + r'\b[?!]*\.(text\s*=|setText\(|hint\s*=|setHint\(|setTitle|title\s*=)|Text\w*\(\s*(this\.)?' + f + r'\b', txt):
            l['texts'].append(vid or tag)
        if re.search(r'\b' + f + r'\b[?!]*\.(setImage|load\w*\(|setBackground|background\w*\s*=|setAnimation|playAnimation)|(Image|Drawable|Src)\w*\(\s*(this\.)?' + f + r'\b|into\(\s*[\w.?!]*\b' + f + r'\b', txt):
            l['imgs'].append(vid or tag)
# superclass of each class the layouts name, for the emitter to know a ConstraintLayout
supers = {}
for p, t in allcode.items():
    for m in re.finditer(r'\bclass\s+(\w+)(?:<[^>]*>)?(?:\s*(?:@\w+\s*)?(?:(?:private|internal|public)\s+)?constructor)?\s*(?:\((?:[^()]|\([^()]*\))*\))?\s*(?::|\bextends)\s*([\w.]+)', t):
        supers.setdefault(m.group(1), m.group(2).rsplit('.', 1)[-1])
res = os.path.join(SRC, '..', 'res')
strs = set(re.findall(r'<string name="(\w+)"', open(os.path.join(res, 'values/strings.xml')).read()))
code_strs = set()
for t in allcode.values(): code_strs.update(re.findall(r'\bR(?:_2)?\.string\.(\w+)', t))
json.dump(dict(supers=supers, strings=sorted(strs & code_strs), drawables=sorted(os.path.splitext(f)[0] for f in os.listdir(os.path.join(res, 'drawable')))), open(OUT + '.code', 'w'))
json.dump(sorted(code_ids), open(OUT + '.codeids', 'w'))
json.dump(layouts, open(OUT, 'w'), indent=1)
print(len(layouts), 'layouts;', sum(1 for l in layouts.values() if l['kind']=='db'), 'db', file=sys.stderr)
print('binding_N views', sum(1 for l in layouts.values() for v in l['views'] if v[2]), 'id views', sum(1 for l in layouts.values() for v in l['views'] if not v[2]), file=sys.stderr)
