# Writes src/main/res/layout/*.xml from the model gen.py made, with the hand choices in
# extra.json (nav hosts, drawer, nesting, ids code reaches). Usage:
# python3 tools/layouts/emit.py /tmp/model.json src/main/res/layout tools/layouts/extra.json
import json, sys, os
L = json.load(open(sys.argv[1])); OUT = sys.argv[2]
EXTRA = json.load(open(sys.argv[3])) if len(sys.argv) > 3 else {}
STUBS = {('fragment_device_details', 'vs_banner'): 'banner_device_details',
         ('fragment_device_details', 'vs_ptz'): 'ptz_controller_portrait',
         ('fragment_device_details', 'vs_no_videos'): 'no_videos_banner',
         ('layout_sdk_camera', 'vs_fsc'): 'full_screen_stub',
         ('layout_sdk_camera', 'vs_ptz'): 'ptz_controller_landscape',
         ('layout_today_video', 'cl_control'): 'layout_today_land_controls'}
SCROLL = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')
def elem(cls):
    for pre in ('android.widget.', 'android.view.', 'android.webkit.'):
        if cls.startswith(pre) and cls.count('.') == 2: return cls[len(pre):]
    return cls
def render(e, a, kids, ind):
    s = ind + '<' + e
    for x in a: s += '\n' + ind + '    ' + x
    if not kids: return [s + ' />']
    r = [s + '>']
    for k in kids: r += k
    r.append(ind + '</' + e + '>')
    return r
def attrlist(vid, tag, w, h, extra):
    a = []
    if vid: a.append('android:id="@+id/%s"' % vid)
    if not any(x.startswith('android:layout_width') for x in extra): a.append('android:layout_width="%s"' % w)
    if not any(x.startswith('android:layout_height') for x in extra): a.append('android:layout_height="%s"' % h)
    if tag: a.append('android:tag="%s"' % tag)
    return a + [x for x in extra if not x.startswith('parent=')]
for name, l in sorted(L.items()):
    full = name.startswith(('activity_', 'fragment_'))
    ex = EXTRA.get(name, {})
    incparents = {}
    for p, inc, sl in l['incs']: incparents.setdefault(p, []).append(inc)
    nodes = []  # (key, parentkey, elem, attrs, slot)
    for c, vid, tag, slot in l['views']:
        e = elem(c)
        extra = list(ex.get(vid or tag, []))
        if e.endswith('RecyclerView') and not any('layoutManager' in x for x in extra):
            extra.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')
        if e == 'ViewStub':
            extra.append('android:layout="@layout/%s"' % STUBS[(name, vid)])
        par = next((x[7:] for x in extra if x.startswith('parent=')), '')
        if not par:
            # a radio button belongs in its group, an edit text in its input layout
            for kid, host in (('RadioButton', 'RadioGroup'), ('EditText', 'TextInputLayout')):
                if e.endswith(kid):
                    hosts = [v[1] for v in l['views'] if v[0].endswith(host) and v[1]]
                    if hosts: par = hosts[0]
        nodes.append((vid or tag, par, e, attrlist(vid, tag, 'wrap_content', 'wrap_content', extra), slot))
    def kids_of(key, slot, ind):
        out = []
        def pos(n):
            return next((int(x[4:]) for x in n[3] if x.startswith('pos=')), 100)
        for k, p, e, a, s in sorted(nodes, key=pos):
            a = [x for x in a if not x.startswith('pos=')]
            if p == key:
                out.append(render(e, a, kids_of(k, s, ind + '    '), ind))
        for inc in incparents.get(slot, []):
            out.append([ind + '<include layout="@layout/%s" />' % inc])
        return out
    root = elem(l['root'])
    rex = list(ex.get('', []))
    need_app = any('app:' in x for n in nodes for x in n[3]) or any('app:' in x for x in rex)
    ra = ['xmlns:android="http://schemas.android.com/apk/res/android"'] + (['xmlns:app="http://schemas.android.com/apk/res-auto"'] if need_app else [])
    rid = next((x[len('android:id="@+id/'):-1] for x in rex if x.startswith('android:id=')), l['rootid'])
    rex = [x for x in rex if not x.startswith('android:id=')]
    ra += attrlist(rid, 'layout/%s_0' % name if l['kind'] == 'db' else None, 'match_parent', 'match_parent' if full else 'wrap_content', rex)
    body = kids_of('', 0, '    ')
    if root.split('.')[-1] in SCROLL and len(body) > 1:
        inner = [['    ' + x for x in b] for b in body]
        body = [render('LinearLayout', ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"', 'android:orientation="vertical"'], inner, '    ')]
    lines = ['<?xml version="1.0" encoding="utf-8"?>'] + render(root, ra, body, '')
    open(os.path.join(OUT, name + '.xml'), 'w').write('\n'.join(lines) + '\n')
print(len(L), 'layouts written')
