# Writes src/main/res/layout/*.xml from the model gen.py made, with the hand choices in
# extra.json (nav hosts, drawer, nesting, ids code reaches, texts). Usage:
# python3 tools/layouts/emit.py /tmp/model.json src/main/res/layout tools/layouts/extra.json
# Each ConstraintLayout lays its children out as one plain column: screens and dialogs with the
# icons (and the title) in a header row on top, lists/pagers/players taking the room left and the
# buttons last (on a screen with an empty scroll view, and on every sheet, the views between them scroll); other
# layouts (list rows, custom views) with a leading icon, the texts beside it and the switches/icons
# at the end. Pictures are a card's width at 16:9, icons 24 dp; a button or label whose text the
# code never sets shows a word from its id (or the string of that name).
import json, sys, os, re
L = json.load(open(sys.argv[1])); OUT = sys.argv[2]
EXTRA = json.load(open(sys.argv[3])) if len(sys.argv) > 3 else {}
CODE = json.load(open(sys.argv[1] + '.code'))
SUP, STRS, DRAW = CODE['supers'], set(CODE['strings']), set(CODE['drawables'])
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
def chain(cls):
    n, out = cls.split('.')[-1], []
    while n and n not in out:
        out.append(n); n = SUP.get(n)
    return out
def kind(cls, vid):
    c = chain(cls); has = lambda *ns: any(x in c for x in ns)
    w = (vid or '').lower()
    if has('Guideline', 'Space'): return 'skip'
    if has('CheckBox', 'AppCompatCheckBox', 'MaterialCheckBox', 'SwitchCompat', 'SwitchMaterial', 'RadioButton',
           'AppCompatRadioButton', 'CheckBoxImageView', 'AppCompatCheckedTextView'): return 'toggle'
    if has('Chip'): return 'chip'
    if has('ImageButton', 'FloatingActionButton'): return 'icon'
    if any(x.endswith('Button') for x in c) and has('AppCompatButton', 'MaterialButton', 'Button'): return 'button'
    if has('EditText', 'AppCompatEditText', 'TextInputEditText'): return 'edit'
    if has('TextView', 'AppCompatTextView'): return 'text'
    if has('TextureView', 'SurfaceView', 'PreviewView', 'SdkCameraView'): return 'player'
    if has('ImageView', 'AppCompatImageView', 'ShapeableImageView'):
        return 'picture' if re.search(r'cam|cover|thumb|preview|tutorial|banner|bg|gif|qr|illustration|empty|snap|photo|live|frame|poster|img', w) else 'icon'
    if has('ProgressBar', 'CircularProgressIndicator', 'LinearProgressIndicator'): return 'progress'
    if has('RecyclerView', 'ViewPager', 'ViewPager2', 'BoardView', 'PullToRefreshView', 'WebView', 'PDFView',
           'FragmentContainerView', 'NestedScrollView', 'ScrollView', 'TodayVideoLayoutView', 'ZoneViewGroup'): return 'list'
    return 'box'
def is_cl(cls):
    c = chain(cls)
    return 'ConstraintLayout' in c and 'MotionLayout' not in c
def words(vid):
    t = re.sub(r'([a-z])([A-Z])', r'\1_\2', vid or '').lower().split('_')
    t = [x for x in t if x and not x.isdigit()]
    while t and t[0] in ('tv', 'txt', 'btn', 'bt', 'lbl', 'label', 'chip', 'mi', 'et', 'edt', 'til', 'rb', 'radio', 'cb', 'sw', 'tb', 'iv', 'cl'):
        t = t[1:]
    return t
# a label's words: abbreviations written out, trailing digits dropped, shown with their usual case
ABBR = {'msg': 'message', 'num': 'number', 'amt': 'amount', 'conds': 'terms and conditions', 'cam': 'camera',
        'exp': 'expired', 'tut': 'tutorial', 'scn': 'scan', 'qrc': 'qr code', 'ptz': 'pan tilt', 'vc': 'code',
        'sl no': 'serial number', 'book mark': 'bookmark', 'dont': "don't", 'couch': 'tip', 'wifi': 'wi-fi'}
CASE = {'otp': 'OTP', 'sd': 'SD', 'qr': 'QR', 'faq': 'FAQ', 'led': 'LED', 'pdf': 'PDF'}
def plain(w):
    s = ' ' + ' '.join(re.sub(r'(\d+)$', '', x) for x in w) + ' '
    for a, b in ABBR.items(): s = s.replace(' %s ' % a, ' %s ' % b)
    return s.split()
def label(name, vid, k):
    w = words(vid)
    w = [x for x in w if len(x) > 1] or w
    w = {'positive': ['ok'], 'negative': ['cancel']}.get('_'.join(w), w)
    if not w: return 'OK' if k == 'button' else None
    if '_'.join(w) in STRS: return '@string/' + '_'.join(w)
    if w[-1] in ('title', 'header') and len(w) == 1:
        w = words(name.split('_', 1)[1]) or w
    if w[0] in ('sub', 'subtitle') or w[-1] in ('layer', 'dot', 'count', 'badge') or 'error' in w or 'hint' in w: return None
    while len(w) > 1 and w[0] in ('ob', 'option', 'tie'): w = w[1:]  # onboarding, option and input-field prefixes
    w = plain(w)
    ask = w[-1] == 'question'
    if len(w) > 1 and w[-1] in ('yes', 'no', 'cancel'): w = w[-1:]  # a dialog's answer buttons
    elif len(w) > 1 and w[0] != 'item' and w[-1] in ('title', 'text', 'full', 'rtn', 'confirm', 'question'): w = w[:-1]
    if k == 'button' and w[0] in ('continue', 'done', 'save'): w = w[:1]
    # the string of that name (or its title, or its button form), run-together words apart
    flat = lambda x: re.sub(r"[_'-]", '', x)
    near = {flat(x): x for x in STRS}
    for c in ('_'.join(w), '_'.join(w) + '_title', 'btn_' + '_'.join(w)):
        if flat(c) in near: return '@string/' + near[flat(c)]
    t = ' '.join(CASE.get(x, x) for x in w) + ('?' if ask else '')
    return t[0].upper() + t[1:]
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
def is_title(n):
    return n['k'] == 'text' and words(n['id']) in (['title'], ['header'], ['toolbar', 'title'])
def header(kids):
    """A screen's header row: its first icon (or toggle) with the title, then its other icons."""
    small = [n for n in kids if n['k'] in ('icon', 'toggle')]
    if not small and not any(n['k'] == 'chip' for n in kids): return []
    titles = [n for n in kids if is_title(n)]
    if small and titles: return [small[0], titles[0]] + [n for n in small[1:] if n['k'] == 'icon']
    return [n for n in small if n['k'] == 'icon']
def place(name, kids, screen, full):
    """Constraints for the children of one ConstraintLayout: kids are dicts with id, k (kind), a (attrs)."""
    kids = [n for n in kids if n['k'] != 'skip' and not any(x.startswith('app:layout_constraint') for x in n['x'])]
    if not kids: return
    def hv(n, w, h):
        if not any(x.startswith('android:layout_width') for x in n['x']): n['w'] = w
        if not any(x.startswith('android:layout_height') for x in n['x']): n['h'] = h
    small = [n for n in kids if n['k'] in ('icon', 'toggle')]
    pics = [n for n in kids if n['k'] in ('picture', 'player')]
    over = pics[1:] if any(n['k'] == 'player' for n in pics) else []
    # a player's state views (offline, privacy, loading, zoom) lie on its picture, centred
    marks = [n for n in kids if pics and any(n['k'] == 'player' for n in pics) and n not in pics and
             (n['k'] == 'progress' or re.search(r'offline|privacy|sleep|loading|retry|zoom', n['id'] or ''))]
    for n in kids:
        if n['k'] == 'icon': hv(n, '24dp', '24dp')
        elif n['k'] == 'picture' and 'empty' in (n['id'] or ''): hv(n, '0dp', '96dp')
        elif n['k'] in ('picture', 'player'): hv(n, '0dp', '0dp'); n['a'] += ['app:layout_constraintDimensionRatio="16:9"']
        elif n['k'] in ('toggle', 'chip', 'progress'): hv(n, 'wrap_content', 'wrap_content')
        elif n['k'] == 'box' and n['e'] == 'View': hv(n, '0dp', '1dp')  # a plain view is a line (wrap_content fills)
        elif n['k'] == 'box' and chain(n['cls'])[-1] == 'View': hv(n, '0dp', '24dp')
        else: hv(n, '0dp', 'wrap_content')
    rows = []  # each row: one view, or a list of views laid side by side by a Flow
    head, tail = [], []
    if screen:
        head = header(kids) if screen != 'body' else []
        if len(head) > 1 and head[1]['k'] == 'text': head[1]['w'] = 'wrap_content'
        body = [n for n in kids if n not in head and n not in over and n not in marks and n['k'] != 'button']
        tail = [n for n in kids if n['k'] == 'button' and n not in head]
        if head: rows.append(head)
        lead, trail = None, []
    else:
        icons = sorted([n for n in small if n['k'] == 'icon' and n not in marks], key=lambda n: (n['id'] or '').startswith('btn_'))  # a row's button icon ends it
        lead = icons[0] if icons and (kids.index(icons[0]) < len(kids) - 1 or icons[0].get('lead')) else None
        trail = [n for n in small if n is not lead and n not in marks]
        if len(trail) > 3: rows_trail, trail = trail, []
        else: rows_trail = []
        body = [n for n in kids if n is not lead and n not in trail and n not in rows_trail and n not in over and n not in marks and n['k'] != 'button']
        tail = [n for n in kids if n['k'] == 'button'] + ([rows_trail] if rows_trail else [])
    def rank(n):
        if is_title(n) or n.get('bar'): return 0
        if screen: return 1 if n['k'] == 'player' else 2  # a screen's player comes first, under its header
        w = words(n['id'])
        return 0 if n['k'] in ('picture', 'player') else 1 if n['k'] == 'text' and ('name' in w or 'title' in w) else 2 if n['k'] == 'text' else 3
    body.sort(key=rank)
    chips = [n for n in body if n['k'] == 'chip']
    for n in body:
        if n['k'] == 'chip':
            if n is chips[0]: rows.append(chips)
        elif (not screen and n['k'] == 'text' and rows and isinstance(rows[-1], dict) and rows[-1]['k'] == 'text'
              and rank(rows[-1]) == 2 and rank(n) == 2 and not rows[-1].get('paired')):
            rows[-1]['w'] = 'wrap_content'; rows[-1]['paired'] = True; rows[-1] = [rows[-1], n]  # a list row's texts two by two
        else: rows.append(n)
    lists = [r for r in rows if not isinstance(r, list) and (full or r.get('body')) and r['k'] == 'list']
    fill = min(lists, key=lambda r: (r['e'].endswith('ScrollView'), r['e'].endswith('RecyclerView')), default=None)
    if fill: hv(fill, '0dp', '0dp'); rows.remove(fill); rows.append(fill)  # the list takes the room under the rest
    if fill and (not full or fill.get('body') and name.endswith('sheet')):  # a dialog's or sheet's, as tall as it fits
        fill['h'] = 'wrap_content'; fill['a'].append('app:layout_constrainedHeight="true"')
    rows += tail
    ids = [r[0]['id'] if isinstance(r, list) else r['id'] for r in rows]
    m = '8dp'
    def side(r, rid_):
        a = []
        if not isinstance(r, list) and r['k'] in ('picture', 'player'):
            return ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"']
        s = ('app:layout_constraintStart_toEndOf="@id/%s"' % lead['id']) if lead else 'app:layout_constraintStart_toStartOf="parent"'
        e = ('app:layout_constraintEnd_toStartOf="@id/%s"' % trail[0]['id']) if trail else 'app:layout_constraintEnd_toEndOf="parent"'
        a += [s, e, 'android:layout_marginStart="%s"' % m, 'android:layout_marginEnd="%s"' % m]
        if not isinstance(r, list) and r['k'] in ('toggle', 'chip', 'progress'): a.append('app:layout_constraintHorizontal_bias="0"')
        return a
    cut = rows.index(fill) if fill else len(rows)
    for i, r in enumerate(rows):
        a = side(r, ids[i])
        if i <= cut:
            a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % ids[i - 1] if i else 'app:layout_constraintTop_toTopOf="parent"')
            a.append('android:layout_marginTop="4dp"')
        if i >= cut and fill:
            a.append('app:layout_constraintBottom_toTopOf="@id/%s"' % ids[i + 1] if i + 1 < len(rows) else 'app:layout_constraintBottom_toBottomOf="parent"')
            a.append('android:layout_marginBottom="%s"' % m)
        if isinstance(r, list):
            # side by side from the start, each centred on the row's first view
            r[0]['a'] += [x for x in a if 'End_' not in x and 'marginEnd' not in x and 'bias' not in x]
            for p, n in zip(r, r[1:]):
                n['a'] += ['app:layout_constraintStart_toEndOf="@id/%s"' % p['id'], 'android:layout_marginStart="%s"' % m,
                           'app:layout_constraintTop_toTopOf="@id/%s"' % r[0]['id'], 'app:layout_constraintBottom_toBottomOf="@id/%s"' % r[0]['id']]
                if n['k'] in ('text', 'box'):
                    n['w'] = 'wrap_content'
                    n['a'] += ['app:layout_constraintEnd_toEndOf="parent"', 'app:layout_constrainedWidth="true"', 'app:layout_constraintHorizontal_bias="0"']
        else: r['a'] += a
    if not fill and rows and not full:
        (rows[-1][0] if isinstance(rows[-1], list) else rows[-1])['a'].append('android:layout_marginBottom="%s"' % m)
    anchor = next(('@id/' + i for r, i in zip(rows, ids) if isinstance(r, list) or r['k'] not in ('picture', 'player')), 'parent')
    if lead: lead['a'] += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintTop_toTopOf="%s"' % anchor, 'android:layout_marginStart="%s"' % m]
    for j, n in enumerate(trail):
        n['a'] += ['app:layout_constraintEnd_toEndOf="parent"' if j == len(trail) - 1 else 'app:layout_constraintEnd_toStartOf="@id/%s"' % trail[j + 1]['id'],
                   'app:layout_constraintTop_toTopOf="%s"' % anchor, 'android:layout_marginEnd="%s"' % m]
    for j, n in enumerate(marks):
        if n['w'] == '0dp': n['w'] = 'wrap_content'
        n['a'] += ['app:layout_constraint%s_to%sOf="@id/%s"' % (s, s, pics[0]['id']) for s in ('Start', 'End')]
        n['a'] += ['app:layout_constraintTop_toTopOf="@id/%s"' % pics[0]['id'], 'app:layout_constraintBottom_toBottomOf="@id/%s"' % pics[0]['id'],
                   'app:layout_constraintVertical_bias="%.2f"' % ((j + 1) / (len(marks) + 1))]
    for n in over:
        n['a'] += ['app:layout_constraint%s_to%sOf="@id/%s"' % (s, s, pics[0]['id']) for s in ('Top', 'Bottom', 'Start', 'End')]
def scrolled(e, body, ind):
    # a scroll view holds one child: its views go in a vertical LinearLayout
    if e.split('.')[-1] not in SCROLL or len(body) < 2: return body
    inner = [['    ' + x for x in b] for b in body]
    # a list inside takes the focus when a view leaves the window and scrolls itself into view: the box takes it first
    focus = ['android:focusableInTouchMode="true"'] if any('RecyclerView' in x for b in body for x in b) else []
    return [render('LinearLayout', ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"', 'android:orientation="vertical"'] + focus, inner, ind)]
for name, l in sorted(L.items()):
    full = name.startswith(('activity_', 'fragment_'))
    ex = EXTRA.get(name, {})
    incparents = {}
    for p, inc, sl in l['incs']: incparents.setdefault(p, []).append(inc)
    nodes = []  # dicts: key, par, e, cls, id, tag, x (extra lines), a (added lines), slot, w, h, k
    for c, vid, tag, slot in l['views']:
        e = elem(c)
        extra = list(ex.get(vid or tag, []))
        if e.endswith('RecyclerView') and not any('layoutManager' in x for x in extra):
            extra.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')
        if e == 'ViewStub':
            # the inflated view keeps the stub's id, so the views placed by it stay in place
            extra += ['android:layout="@layout/%s"' % STUBS[(name, vid)], 'android:inflatedId="@id/%s"' % vid]
        par = next((x[7:] for x in extra if x.startswith('parent=')), '')
        if not par:
            # a radio button belongs in its group, an edit text in its input layout
            for kid, host in (('RadioButton', 'RadioGroup'), ('EditText', 'TextInputLayout')):
                if e.endswith(kid):
                    hosts = [v[1] for v in l['views'] if v[0].endswith(host) and v[1]]
                    if hosts: par = hosts[0]
        k = next((x[5:] for x in extra if x.startswith('kind=')), None) or kind(c, vid)  # extra.json may say what a view is placed as
        add = []
        txt = label(name, vid, k) if k in ('text', 'button', 'chip', 'edit') and (vid or tag) not in l['texts'] else None
        if txt and not any(x.startswith(('android:text=', 'android:hint=')) for x in extra):
            add.append('android:%s="%s"' % ('hint' if k == 'edit' else 'text', txt))
        w = {'cancel': 'close'}.get('_'.join(words(vid)), '_'.join(words(vid)))
        art = next((d for d in ('ic_' + w, 'ic_icon_' + w, 'ic_%ss' % w) if d in DRAW), None) if w else None
        if k == 'icon' and art and vid not in l['imgs'] and not any('src' in x for x in extra):
            add.append('android:src="@drawable/%s"' % art)  # the icon the code never sets: its drawable by name
        if name.startswith('dialog_') and vid == 'img_section' and vid not in l['imgs'] and not any(x.startswith(('android:src', 'android:layout_', 'android:visibility')) for x in extra):
            k, extra = 'box', extra + ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']  # a sheet's picture the code never sets: its size is what is put there
        nodes.append(dict(key=vid or tag, par=par, e=e, cls=c, id=vid, tag=tag, x=extra, a=add, slot=slot,
                          w='wrap_content', h='wrap_content', k=k))
    for key, x in ex.items():  # a plain view extra.json adds (view=<class>), such as a word on a box the code taps
        v = next((y[5:] for y in x if y.startswith('view=')), None)
        if v: nodes.append(dict(key=key, par=next((y[7:] for y in x if y.startswith('parent=')), ''), e=elem(v), cls=v, id=None, tag=None,
                                x=list(x), a=[], slot=-1, w='wrap_content', h='wrap_content', k=kind(v, key)))
    for n in nodes:  # a box holding only buttons is placed as a button: last, outside a screen's scroll
        if n['k'] == 'box' and all(m['k'] == 'button' for m in nodes if m['par'] == n['key']) and any(m['par'] == n['key'] for m in nodes):
            n['k'] = 'button'
    if is_cl(l['root']) and (full or name.startswith(('dialog_', 'popup_'))):  # an empty toolbar box holds the header row, on top
        top = [n for n in nodes if not n['par'] and n['k'] != 'skip' and not any(x.startswith('app:layout_constraint') for x in n['x'])]
        bar = next((n for n in top if 'toolbar' in words(n['id']) and n['e'].endswith('ConstraintLayout') and not any(m['par'] == n['key'] for m in nodes)), None)
        row = header(top) if bar else []
        for n in row: n['par'] = bar['key']; bar['bar'] = True
        if row: row[0]['lead'] = True  # its first icon starts the row, even alone
        for n in nodes:  # a view extra.json places by one of them goes with them
            if not n['par'] and {m['id'] for m in row} & set(re.findall(r'@id/(\w+)', ' '.join(x for x in n['x'] if 'constraint' in x))): n['par'] = bar['key']
    for n in nodes:  # a box that extra.json fills with the header (a back or close icon and the title) is its toolbar, on top
        kids = [m for m in nodes if m['par'] == n['key']]
        if not n['par'] and any(is_title(m) for m in kids) and any(m['k'] == 'icon' and re.search(r'back|close', m['id'] or '') for m in kids): n['bar'] = True
    if is_cl(l['root']) and (full or name.startswith(('dialog_', 'popup_'))) and name != 'fragment_video':  # its own in extra.json
        # a screen's empty scroll view (on its root or in its pull-to-refresh) gets the views beside it,
        # in a column, between the header row and the buttons, so a screen taller than the window scrolls
        top = [n for n in nodes if not n['par'] and n['k'] != 'skip' and not any(x.startswith('app:layout_constraint') for x in n['x'])]
        sv = next((n for n in nodes if n['e'].split('.')[-1] in SCROLL[:2] and not any(m['par'] == n['key'] for m in nodes)
                   and (n in top or any(m['key'] == n['par'] and m['k'] == 'list' for m in top))), None)
        if not sv and name.startswith('dialog_') and not any(n['e'].split('.')[-1] in SCROLL for n in nodes):
            # a sheet with no scroll view of its own gets one, so a sheet taller than the window scrolls as a screen does
            nsv = 'androidx.core.widget.NestedScrollView'
            sv = dict(key=name + '_scroll', par='', e=nsv, cls=nsv, id=None, tag=None, x=['android:id="@+id/%s_scroll"' % name], a=[], slot=-1,
                      w='wrap_content', h='wrap_content', k='list')
            nodes.append(sv); top.append(sv)
        if sv:
            cl = 'androidx.constraintlayout.widget.ConstraintLayout'
            wrap = dict(key=sv['key'] + '_body', par=sv['key'], e=cl, cls=cl, id=None, tag=None, x=[], a=[], slot=-1,
                        w='match_parent', h='wrap_content', k='box', wrap=True)
            # on top stay the header's back/close icons with its title, a toolbar and the buttons
            row = header(top)
            head = [n for n in row if n['k'] != 'text' and re.search(r'back|close|cancel|indicator|menu|more', n['id'] or '')]
            head += [n for n in row if n['k'] == 'text' and head]
            bar = [n for n in top if 'toolbar' in words(n['id']) or any(c.lower().endswith('toolbar') for c in chain(n['cls']))]
            for n in top:
                if n not in head + bar + [sv] and n['key'] != sv['par'] and n['k'] != 'button': n['par'] = wrap['key']
            sv['body'] = True; nodes.append(wrap)
            # a view extra.json places by one of those views goes with them
            moved = {m['id'] for m in nodes if m['par'] == wrap['key']}
            for n in nodes:
                if not n['par'] and n['k'] != 'button' and set(re.findall(r'@id/(\w+)', ' '.join(x for x in n['x'] if 'constraint' in x))) & moved:
                    n['par'] = wrap['key']
    for n in nodes:
        if n['k'] == 'list' and n['e'].endswith('ScrollView') and not any(m['par'] == n['key'] for m in nodes): n['k'] = 'skip'
    root = elem(l['root'])
    rex = list(ex.get('', []))
    # the children of each ConstraintLayout get their places; a tag-only child gets an id to be named by
    for pkey, pcls, wrap in [('', l['root'], False)] + [(n['key'], n['cls'], n.get('wrap')) for n in nodes]:
        kids = [n for n in nodes if n['par'] == pkey]
        if not kids or not is_cl(pcls) or any('layoutDescription' in x for x in rex if not pkey): continue
        for n in kids:
            given = [y for y in n['x'] if y.startswith('android:id=')]  # an id extra.json gives the view
            if not n['id'] and given: n['id'] = given[0][len('android:id="@+id/'):-1]; n['x'].remove(given[0])
            if not n['id']: n['id'] = n['auto'] = '%s_%s' % (name, n['tag'])
        screen = 'body' if wrap else not pkey and (full or name.startswith(('dialog_', 'popup_')))
        place(name, kids, screen, full and not pkey)
    for n in nodes:
        if n['par'] in ('',) and root.split('.')[-1] in SCROLL or n['e'].endswith(('EditText',)) and n['par']:
            n['w'] = 'match_parent'
        if not n['par'] and not is_cl(l['root']) and root.split('.')[-1] not in SCROLL and n['w'] == 'wrap_content' and n['k'] != 'icon':
            n['w'] = 'match_parent'
        if n['e'].split('.')[-1] in ('LinearLayout', 'LinearLayoutCompat') and not any('orientation' in x for x in n['x']):
            n['a'].append('android:orientation="vertical"')
    def kids_of(key, slot, ind):
        out = []
        def pos(n):
            return next((int(x[4:]) for x in n['x'] if x.startswith('pos=')), 100)
        for n in sorted(nodes, key=pos):
            if n['par'] != key: continue
            x = [y for y in n['x'] if not y.startswith(('pos=', 'kind=', 'view='))]
            a = attrlist(n['id'] if not n.get('auto') else None, n['tag'], n['w'], n['h'], x + n['a'])
            if n.get('auto'): a.insert(0, 'android:id="@+id/%s"' % n['auto'])
            out.append(render(n['e'], a, scrolled(n['e'], kids_of(n['key'], n['slot'], ind + '    '), ind + '    '), ind))
        for inc in incparents.get(slot, []):
            out.append([ind + '<include layout="@layout/%s" />' % inc])
        return out
    need_app = any('app:' in x for n in nodes for x in n['x'] + n['a']) or any('app:' in x for x in rex)
    ra = ['xmlns:android="http://schemas.android.com/apk/res/android"'] + (['xmlns:app="http://schemas.android.com/apk/res-auto"'] if need_app else [])
    rid = next((x[len('android:id="@+id/'):-1] for x in rex if x.startswith('android:id=')), l['rootid'])
    rex = [x for x in rex if not x.startswith('android:id=')]
    ra += attrlist(rid, 'layout/%s_0' % name if l['kind'] == 'db' else None, 'match_parent', 'match_parent' if full else 'wrap_content', rex)
    body = scrolled(root, kids_of('', 0, '    '), '    ')
    lines = ['<?xml version="1.0" encoding="utf-8"?>'] + render(root, ra, body, '')
    open(os.path.join(OUT, name + '.xml'), 'w').write('\n'.join(lines) + '\n')
print(len(L), 'layouts written')
